/*
 * Describes the result of capturing a scrolling container. A plain scroll view yields one snapshot
 * at a time by index, a RecyclerView groups item rectangles and views under a list of snapshot
 * indices, and Empty means there is no scroll data.
 */
package com.solraren.android.sdk

import android.graphics.Point
import android.graphics.Rect
import android.view.View

internal sealed class ScrollEvent {

    data class ScrollView(
            val snapshotId: String,
            val coordinates: Point,
            val scrollContainerRect: Rect,
            val snapshotIndex: Int,
            val numberOfSnapshots: Int,
            val config: LongScrollResult,
    ) : ScrollEvent() {
        val isSingleSnapshot get() = numberOfSnapshots == 1

        val isFirstSnapshot get() = snapshotIndex == 0

        /**
         * Indices are zero-based: with 3 snapshots, index 2 is the last, because 3 == 2 + 1.
         */
        val isLastSnapshot get() = numberOfSnapshots == (snapshotIndex + 1)
    }

    data class RecyclerView(
            val snapshotId: String,
            val itemRectangles: List<Rect>,
            val itemViews: List<View>,
            val scrollContainerRect: Rect,
            val snapshotIndices: List<Int>,
            val numberOfSnapshots: Int,
            val config: LongScrollResult,
    ) : ScrollEvent() {
        val containsFirstSnapshot get() = snapshotIndices.contains(0)

        /**
         * For 4 snapshots this checks whether index 3 is in the group.
         */
        val containsLastSnapshot get() = snapshotIndices.contains(numberOfSnapshots - 1)
    }

    internal object Empty : ScrollEvent()
}
