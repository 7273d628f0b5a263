/*
 * Packages an update to one view, identified by viewId, as a CustomErrorSrProto. The ViewLight is
 * mapped to its proto form once, at construction, and that message is reused on every buildMessage
 * call.
 */
package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight

internal class UpdateViewLightEvent(
        timestamp: Long,
        private val viewId: Long,
        updateViewLight: ViewLight,
) : TimedItem() {

    /**
     * Stores the constructor timestamp in the inherited TimedItem field that buildMessage reads.
     */
    init {
        this.timestamp = timestamp
    }

    val viewLight: ViewLightMessage = ViewLightProtoMapper.toProtoView(updateViewLight)

    override fun buildMessage(): CustomErrorSrProto {
        val wireframe = CustomErrorSrProto.newBuilder()

        val updateWireframeBuilder = ViewLightUpdateMessage.newBuilder()
        updateWireframeBuilder.setTimestamp(timestamp)
        updateWireframeBuilder.setViewId(viewId)
        updateWireframeBuilder.setViewLight(viewLight)

        wireframe.setViewLightUpdate(updateWireframeBuilder.build())

        return wireframe.build()
    }

    override fun toString(): String {
        return buildMessage().toString()
    }
}
