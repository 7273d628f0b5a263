/*
 * Wraps a named custom event and its timestamp in a CustomErrorSrProto, with value equality over
 * both fields so equal events compare and hash alike.
 */
package com.solraren.android.sdk

internal class CustomEvent(
        private val event: String,
        private val timestamp: Long,
) : TrackedEvent() {

    override fun buildMessage(): CustomErrorSrProto {
        val wireframe = CustomErrorSrProto.newBuilder()

        val eventWireframeBuilder = CustomEventMessage.newBuilder()
        eventWireframeBuilder.setName(event)
        eventWireframeBuilder.setTimestamp(timestamp)

        wireframe.setCustomEvent(eventWireframeBuilder.build())

        return wireframe.build()
    }

    override fun equals(other: Any?): Boolean {
        return other is CustomEvent &&
                timestamp == other.timestamp &&
                event == other.event
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so events that are equal always share a
        // hash code.
        return (event.hashCode() + 31) * 31 + timestamp.hashCode()
    }
}
