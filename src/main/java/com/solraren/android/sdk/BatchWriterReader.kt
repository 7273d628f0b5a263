/*
 * Stores serialized batches as separate files in a cs/replay folder under the app files location.
 * Each file is named by a numeric id, and the same id is used to read, list and delete it. The id
 * puts the write time in its high bits, so the ascending list from listStoredFiles roughly follows
 * write order. deleteIfOverLimit removes the whole folder once its size passes maxSizeBytes, which
 * defaults to 20 MiB. storeBatch creates the folder again before each write.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.utils.FileStorageUtil

import java.io.File
import java.util.concurrent.atomic.AtomicInteger

internal class BatchWriterReader(
    appFilesLocation: String,
    private val storageUtil: FileStorageUtil = FileStorageUtil(),
    private val maxSizeBytes: Long = 1024 * 1024 * 20L
) {
    private val logger = Logger(TAG)
    private val folderPath = "$appFilesLocation${File.separator}cs${File.separator}replay"

    /**
     * Incremented once per stored batch. Its value modulo 524288 (1 shl 19) fills the low bits of
     * the file name, so two batches in the same millisecond get different names. For example, a
     * counter value of 524289 contributes 1.
     */
    private val counter = AtomicInteger()

    fun deleteIfOverLimit() {
        val currentDirectorySizeBytes = storageUtil.getFolderSize(folderPath)
        logger.debug("current size of path $folderPath is $currentDirectorySizeBytes bytes")
        // The check is strictly greater than, so a folder of exactly maxSizeBytes is kept. When
        // the limit is passed, every stored batch is dropped, not just the oldest.
        if (maxSizeBytes < currentDirectorySizeBytes) {
            logger.debug("space used on path $folderPath has reached $currentDirectorySizeBytes bytes. it will be deleted")
            storageUtil.deleteFolder(File(folderPath))
        }
    }

    fun deleteFile(id: Long) {
        val fileName = folderPath + File.separator + id
        logger.debug("deleting file on path: $fileName")
        val deleted = storageUtil.deleteFile(fileName)
        if (!deleted) {
            logger.error("failed to delete file for, file $id in path $fileName")
        }
    }

    fun storeBatch(storedBatch: StoredBatch) {
        val fileName = createBatchName()
        val filePath = "$folderPath${File.separator}$fileName"
        logger.debug("Storing file to path: $filePath")
        // Called on every store, so a write still has a folder to go into after deleteIfOverLimit
        // has removed it.
        storageUtil.createFolder(folderPath)
        storageUtil.writeBytesToFile(filePath, storedBatch.toByteArray(), true)
    }

    // current time in the high bits, a rolling counter in the low 19 bits
    private fun createBatchName() = (System.currentTimeMillis() shl 19) + counter.incrementAndGet().toLong() % (1 shl 19)

    fun readBatch(id: Long): StoredBatch {
        logger.debug("Retrieving file content for id $id")
        val filePath = folderPath + File.separator + id.toString()
        val content = storageUtil.readFileContentAsBytes(filePath)
        return StoredBatch.StoredBatchParser.fromByteArray(content)
    }

    fun listStoredFiles(): ArrayList<Long> {
        val arrayList = ArrayList<Long>()
        val listing = storageUtil.listFolder(folderPath)
        // A null listing yields an empty, unsorted list instead of failing.
        if (listing == null) {
            logger.warning("error while listing folder, returning an empty array.")
        } else {
            listing.forEach {
                try {
                    // A name that is not a plain decimal long is logged and skipped, so one stray
                    // file does not stop the rest of the listing.
                    val longLong = it.toLong()
                    arrayList.add(longLong)
                } catch (e: NumberFormatException) {
                    logger.exception(e, "Failed to parse the file name $it to Long")
                }
            }
            // Ascending sort; because names start with the millisecond time shifted left by 19
            // bits, earlier batches come first.
            arrayList.sort()
        }

        return arrayList
    }

    companion object {
        private const val TAG = "BatchWriterReader"
    }
}
