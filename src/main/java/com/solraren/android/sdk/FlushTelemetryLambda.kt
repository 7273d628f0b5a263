/*
 * Flushes the telemetry manager, then empties its metric and event buffers and logs the stop. It
 * suspends, so it must run inside a coroutine.
 */
package com.solraren.android.sdk

import com.solraren.android.internal.core.telemetry.processing.TelemetryManager

internal class FlushTelemetryLambda(private val manager: TelemetryManager) {

    suspend fun invoke() {
        manager.flush()
        val telemetryBuffers = manager.buffers
        telemetryBuffers.metrics.clear()
        telemetryBuffers.events.clear()
        manager.logger.debug("Flush & stop Telemetry service")
    }
}
