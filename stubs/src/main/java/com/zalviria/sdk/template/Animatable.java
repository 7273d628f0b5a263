// Stand-in: the user-research SDK's expandable template content (outside code, not served).
package com.zalviria.sdk.template;

public interface Animatable {
    void setCollapsed(boolean collapsed);

    void scaleFrame(int targetHeight, int targetWidth, float progress);

    void showContent(boolean hideTexts);
}
