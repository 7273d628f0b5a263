/*
 * Keeps crash storage in a crashes folder under the given app files location, using a
 * FileStorageUtil and a logger.
 */
package com.solraren.android.error.analysis.internal.crash

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.utils.FileStorageUtil
import java.io.File

internal class CrashEventWriterReader(appFilesLocation: String) {
    internal inner class CrashFile

    private val logger: Logger = Logger("CrashEventWriterReader")
    private val fileStorage: FileStorageUtil = FileStorageUtil()
    /**
     * For appFilesLocation "files" on Android this gives "files/cs/crashes"; an input ending in a
     * separator would produce a doubled one.
     */
    private val crashesDirectory: String =
        appFilesLocation + File.separator + "cs" + File.separator + "crashes"

    companion object
}
