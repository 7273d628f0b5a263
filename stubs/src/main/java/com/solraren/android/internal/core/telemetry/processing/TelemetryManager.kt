// Stand-in for the SDK's missing telemetry manager: buffers the SDK's own metrics and events;
// flushing writes them to the log (the SDK's telemetry upload is not rebuilt).
package com.solraren.android.internal.core.telemetry.processing

import com.solraren.android.common.features.logging.Logger

class TelemetryManager {
    class Buffers {
        val metrics: MutableList<Any> = mutableListOf()
        val events: MutableList<Any> = mutableListOf()
    }

    val buffers = Buffers()
    val logger = Logger("TelemetryManager")

    fun flush() {
        logger.debug("Telemetry: %d metrics, %d events", buffers.metrics.size, buffers.events.size)
    }
}
