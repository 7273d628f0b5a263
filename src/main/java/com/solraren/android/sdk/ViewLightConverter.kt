/*
 * Turns an Android view hierarchy into a tree of ViewLight nodes for session replay.
 * convertViewInWindow starts from a view's own window bounds and calls convertView. convertView
 * clips each view against the area it is given and records geometry, visibility, alpha and
 * masking. It then hands Compose views to the Compose interface, recurses into visible children
 * that overlap the clip area, or copies text fields from a TextView. The clip area travels down as
 * left, top, width and height, and each child's default masking is its parent's mask result.
 */
package com.solraren.android.sdk

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.solraren.android.common.communication.ComposeInterface
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.sessionreplay.ViewLight

internal class ViewLightConverter(
    private val systemInstantiable: SvgConverter,
    private val maskingParameter: SensitiveViewChecker,
    private val composeInterface: ComposeInterface?
) {
    /**
     * Reused scratch buffer for getLocationInWindow; each child's coordinates are passed as
     * arguments before the recursive call overwrites it.
     */
    private val location = IntArray(2)
    private val rectangleMaths = RectangleMaths()

    companion object {
        private val logger = Logger("ViewLightConverter")
    }

    fun convertView(
        clipLeft: Int,
        clipTop: Int,
        clipRight: Int,
        clipBottom: Int,
        view: View,
        locationX: Int,
        locationY: Int,
        defaultMasking: Boolean
    ): ViewLight = ViewLight.factory.create()
        .apply {
            // The id is the value systemInstantiable gives for this view, and children use it as
            // their parent id.
            setId(systemInstantiable.identityHashCode(view))
            val clippedRectangle = rectangleMaths.clip(
                locationX,
                locationY,
                view.width,
                view.height,
                clipLeft,
                clipTop,
                clipRight,
                clipBottom
            )

            setLeft(clippedRectangle.rect.left)
            setTop(clippedRectangle.rect.top)
            setWidth(clippedRectangle.rect.width())
            setHeight(clippedRectangle.rect.height())
            setClipped(clippedRectangle.clipped)
            setVisible(view.visibility == View.VISIBLE)
            val backgroundDrawable = view.background

            // Only a ViewGroup with a plain color background keeps its own alpha; every other view
            // is recorded as fully opaque.
            setAlpha(
                if (view is ViewGroup && backgroundDrawable is ColorDrawable) {
                    view.alpha
                } else {
                    1f
                }
            )

            if (view is ViewGroup) {
                setClipChildren(view.clipChildren)
            }

            // A cached decision wins over shouldMask, and the result becomes the default masking
            // for all children converted below this view.
            val mask =
                maskingParameter.cache[view] ?: maskingParameter.shouldMask(view, defaultMasking)
            setMasked(mask)
            if (composeInterface?.isComposeView(view) == true) {
                composeInterface.fillViewLight(view, this)
            } else {
                if (view is ViewGroup) {
                    // A clipping group narrows the area to its own clipped rectangle; otherwise
                    // the parent's area passes through unchanged.
                    val clipLeftUpdated = if (view.clipChildren) getLeft() else clipLeft
                    val clipTopUpdated = if (view.clipChildren) getTop() else clipTop
                    val clipRightUpdated = if (view.clipChildren) getWidth() else clipRight
                    val clipBottomUpdated = if (view.clipChildren) getHeight() else clipBottom

                    for (childIndex in 0 until view.childCount) {
                        val child: View = view.getChildAt(childIndex)
                        child.getLocationInWindow(location)

                        // Overlap test against left, top, width and height. With clip left 0 and
                        // width 100, a child at x 100 fails because 100 < 0 + 100 is false, so it
                        // and its subtree are skipped.
                        if ((
                                child.visibility == View.VISIBLE &&
                                    location[0] + child.width > clipLeftUpdated &&
                                    location[1] + child.height > clipTopUpdated &&
                                    location[0] < clipLeftUpdated + clipRightUpdated &&
                                    location[1] < clipTopUpdated + clipBottomUpdated
                                )
                        ) {
                            val childLight =
                                convertView(
                                    clipLeftUpdated,
                                    clipTopUpdated,
                                    clipRightUpdated,
                                    clipBottomUpdated,
                                    child,
                                    location[0],
                                    location[1],
                                    mask
                                )

                            childLight.setParentId(getId())
                            // The index is the count of children added so far, so skipped children
                            // leave no gaps in the numbering.
                            childLight.setIndexInParent(getChildren().size)
                            getChildren().add(childLight)
                        }
                    }
                } else if (view is TextView) {
                    setText(view.text)
                    setError(view.error)
                    setHint(view.hint)
                    setEditableText(view.editableText?.toString())
                }
            }
        }

    internal fun convertViewInWindow(view: View): ViewLight {
        view.getLocationInWindow(location)
        val clipLeft = location[0]
        // The third and fourth values are the width and height, as convertView treats them.
        val clipRight = view.width
        val clipTop = location[1]
        val clipBottom = view.height

        // Default masking comes from the stored preference and is true when unset.
        return convertView(
            clipLeft,
            clipTop,
            clipRight,
            clipBottom,
            view,
            location[0],
            location[1],
            maskingParameter.preferencesStore.getBoolean(PreferencesKey.SESSION_REPLAY_DEFAULT_MASKING, true)
        )
    }
}
