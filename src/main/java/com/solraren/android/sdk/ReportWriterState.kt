package com.solraren.android.sdk

import android.content.Context
import com.solraren.android.common.utils.FileStorageUtil
import java.io.File

internal class ReportWriterState(
    applicationContext: Context,
    val fileStorageUtil: FileStorageUtil,
) {

    /**
     * This gives, for example, "<filesDir>/cs/telemetry". reportDir lies under it as
     * "<filesDir>/cs/telemetry/report", and the stored telemetry as "<filesDir>/cs/telemetry/telemetry.json".
     */
    val telemetryDir =
        applicationContext.filesDir.absolutePath +
        "${File.separator}cs${File.separator}telemetry"

    val reportDir =
        "$telemetryDir${File.separator}report"

    val telemetryStorageFilePath =
        "$telemetryDir${File.separator}telemetry.json"

}
