/*
 * Converts a captured view tree into protobuf messages. toProtoTree builds one tree message per
 * view and recurses into each child. toProtoView copies the view's position, size, alpha and
 * flags. It also adds either the view's text, with an optional icon, or its background color as a
 * string.
 */
package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight
import com.solraren.android.common.utils.toColorString

internal object ViewLightProtoMapper {

    @JvmStatic
    fun toProtoView(viewLight: ViewLight): ViewLightMessage {
        val protoViewBuilder = ViewLightMessage.newBuilder()
            .setX(viewLight.x)
            .setY(viewLight.y)
            .setWidth(viewLight.width)
            .setHeight(viewLight.height)
            .also { builder ->
                // Add the text content and the optional image, if available
                val text = viewLight.viewTextContent
                // Text and background color exclude each other: a view with text never gets a
                // background color, and an icon is only added when text is present.
                if (text != null) {
                    builder.setText(text)
                    viewLight.icon?.let { bytes ->
                        builder.setIcon(b1.m(bytes, 0, bytes.size))
                    }
                } else {
                    // Only background color is added when viewTextContent is not available
                    builder.setBackgroundColor(viewLight.backgroundColor.toColorString())
                }
            }
            .setAlpha(viewLight.alpha)
            .setIsReplaceByMaskView(viewLight.isReplaceByMaskView)
            .setIsImplementedByTextView(viewLight.isImplementedByTextView)

        return protoViewBuilder.build()
    }

    @JvmStatic
    fun toProtoTree(viewLight: ViewLight): ViewTreeMessage =
        ViewTreeMessage.newBuilder()
            .setRootViewId(viewLight.rootViewId)
            .setView(toProtoView(viewLight))
            .setFormat(ViewTreeMessage.Format.FORMAT_NATIVE_VIEW)
            .also {
                // Recursion depth follows tree depth, and the children are added in the order of
                // viewLight.children.
                for (child in viewLight.children) {
                    ReadOnlyListWrapper(it.childrenList)
                    it.addChildren(toProtoTree(child))
                }
            }.build()
}
