package com.solraren.android.sdk

/**
 * Wraps a protobuf payload builder and serializes the built payload.
 */
internal class PayloadWrapper
    /**
     * This lets Java callers omit the builder, the timestamp, or both.
     */
    @JvmOverloads
    constructor(
        private val payload: Payload.PayloadBuilder = Payload.newBuilder(),
        timestamp: Long = System.currentTimeMillis(),
    ) : PayloadBase() {
        var sequence: Int = 0

        init {
            // The payload is marked as modified as soon as a wrapper is built.
            payload.markModified()
        }

        override fun toBytes(): ByteArray = payload.build().toByteArray()
    }
