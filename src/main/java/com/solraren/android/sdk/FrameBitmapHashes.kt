/*
 * Holds two Long-keyed maps of Long values, for the previous and next frame, each empty by
 * default.
 */
package com.solraren.android.sdk

import androidx.collection.LongSparseArray

internal class FrameBitmapHashes(
    val previousFrameBitmapHashes: LongSparseArray<Long> = LongSparseArray(),
    val nextFrameBitmapHashes: LongSparseArray<Long> = LongSparseArray(),
)
