package com.solraren.android.sdk

import org.json.JSONObject

/**
 * Reads the stored telemetry data from the storage described by [workState]
 */
internal class ReadTelemetryJsonCoroutine(private val workState: ReportWriterState) {

    /**
     * Reads the stored telemetry data, if it exists.
     * If it does not, returns an empty JSONObject
     */
    fun readTelemetryJson(): JSONObject {
        // Only the first line is parsed; an empty file yields an empty object, and malformed JSON
        // makes the JSONObject constructor throw.
        val telemetryLines = workState.fileStorageUtil.readFile(
            workState.telemetryStorageFilePath,
        )
        var telemetryState = JSONObject()
        if (telemetryLines.size > 0) {
            telemetryState = JSONObject(telemetryLines[0])
        }
        return telemetryState
    }
}
