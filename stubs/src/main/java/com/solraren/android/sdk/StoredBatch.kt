// Stand-in for the SDK's missing stored replay batch: the encoded items of one batch file, as
// the vendored BatchWriterReader stores and reads them.
package com.solraren.android.sdk

class StoredBatch(private val content: ByteArray) {
    fun toByteArray(): ByteArray = content

    object StoredBatchParser {
        @JvmStatic
        fun fromByteArray(bytes: ByteArray) = StoredBatch(bytes)
    }
}
