/*
 * Holds one BatchWriterReader instance, exposed read-only as batchWriterReader.
 */
package com.solraren.android.sdk

internal class BatchWriterReaderHolder(
    val batchWriterReader: BatchWriterReader,
)
