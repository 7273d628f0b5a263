/*
 * Records an app start as a timed item and renders it into a wrapper protobuf message. The message
 * carries the timestamp, a start reason mapped one-to-one from SendMode, and whether the start was
 * cold.
 */
package com.solraren.android.sdk

/**
 * App start event, serialized as a protobuf message.
 */
internal class AppStartEvent(
    timestamp: Long,
    private val reason: SendMode,
    private val isColdStart: Boolean
) : TimedItem() {

    /**
     * The timestamp parameter is not a property, so it is copied into the inherited timestamp
     * here, where buildMessage reads it.
     */
    init {
        this.timestamp = timestamp
    }

    override fun buildMessage(): CustomErrorSrProto {
        val messageBuilder = CustomErrorSrProto.newBuilder()
        val appStartBuilder = AppStartEventProto.newBuilder()

        appStartBuilder.setTimestamp(timestamp)
        appStartBuilder.setReason(
            when (reason) {
                SendMode.REGULAR -> AppStartEventProto.StartReason.START_REASON_REGULAR
                SendMode.FORCED -> AppStartEventProto.StartReason.START_REASON_FORCED
            }
        )
        appStartBuilder.setIsColdStart(isColdStart)

        messageBuilder.setAppStart(appStartBuilder.build())

        return messageBuilder.build()
    }

    /**
     * Builds a fresh protobuf message on every call.
     */
    override fun toString(): String {
        return buildMessage().toString()
    }
}
