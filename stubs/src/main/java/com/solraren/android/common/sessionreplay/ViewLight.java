// Stand-in for the SDK's missing ViewLight: one node of a captured view tree (bounds, visibility,
// masking, text and children), as the vendored converter fills it and the replay code reads it.
package com.solraren.android.common.sessionreplay;

import java.util.ArrayList;
import java.util.List;

public class ViewLight {
    public interface Factory {
        ViewLight create();
    }

    public static final Factory factory = ViewLight::new;

    private long id;
    private long parentId;
    private int indexInParent;
    private int left;
    private int top;
    private int width;
    private int height;
    private boolean clipped;
    private boolean visible;
    private float alpha = 1f;
    private boolean clipChildren;
    private boolean masked;
    private CharSequence text;
    private CharSequence error;
    private CharSequence hint;
    private String editableText;
    private int backgroundColor;
    private byte[] icon;
    private final List<ViewLight> children = new ArrayList<>();

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public void setParentId(long parentId) { this.parentId = parentId; }
    public void setIndexInParent(int indexInParent) { this.indexInParent = indexInParent; }
    public int getLeft() { return left; }
    public void setLeft(int left) { this.left = left; }
    public int getTop() { return top; }
    public void setTop(int top) { this.top = top; }
    public int getX() { return left; }
    public int getY() { return top; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public void setClipped(boolean clipped) { this.clipped = clipped; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
    public void setClipChildren(boolean clipChildren) { this.clipChildren = clipChildren; }
    public boolean isMasked() { return masked; }
    public void setMasked(boolean masked) { this.masked = masked; }
    public CharSequence getText() { return text; }
    public void setText(CharSequence text) { this.text = text; }
    public void setError(CharSequence error) { this.error = error; }
    public void setHint(CharSequence hint) { this.hint = hint; }
    public void setEditableText(String editableText) { this.editableText = editableText; }
    public int getBackgroundColor() { return backgroundColor; }
    public byte[] getIcon() { return icon; }
    public List<ViewLight> getChildren() { return children; }

    /** The text the replay shows for this node: the typed text, else the text, else none. */
    public String getViewTextContent() {
        if (editableText != null) return editableText;
        return text == null ? null : text.toString();
    }

    public long getRootViewId() { return parentId == 0 ? id : parentId; }
    public boolean isReplaceByMaskView() { return masked; }
    public boolean isImplementedByTextView() { return text != null || hint != null; }
    public boolean isLowResolution() { return false; }
    public Integer getResolutionHint() { return null; }
}
