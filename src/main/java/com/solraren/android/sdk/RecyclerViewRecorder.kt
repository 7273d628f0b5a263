package com.solraren.android.sdk

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solraren.android.internal.features.clientmode.ui.overlay.captureusecase.RecyclerViewWalker

internal class RecyclerViewRecorder(
    val verticalRecyclerViewScreenRecorder: ScreenCaptureManager,
    val recyclerViewWalker: RecyclerViewWalker,
) {
    fun interface ScrollCallback {
        fun onScroll(recyclerView: RecyclerView, scrollType: String, x: Int, y: Int)
    }

    companion object {
        /**
         * Throws instead of returning null, so callers must only ask for positions already laid
         * out.
         */
        @JvmStatic
        fun findRenderedView(manager: RecyclerView.LayoutManager, position: Int): View =
            manager.findViewByPosition(position) ?: error("View for position - $position still not rendered!")

        /**
         * For a GridLayoutManager, returns one view per span starting at position, stopping at the
         * last item, e.g. position 6
         * with spanCount 3 gives views 6, 7 and 8. Throws if any of them is not rendered yet.
         */
        @JvmStatic
        fun collectRenderedViews(manager: RecyclerView.LayoutManager, position: Int) =
            when (manager) {
                is GridLayoutManager ->
                    (position until minOf(position + manager.spanCount, manager.itemCount))
                        .map { pos ->
                            manager.findViewByPosition(pos) ?: error("View for position - $pos still not rendered!")
                        }
                        .toList()
                else -> {
                    // Any other layout manager yields a single view, and throws if that position
                    // has no view yet.
                    listOf(manager.findViewByPosition(position) ?: error("View for position - $position still not rendered!"))
                }
            }
    }
}
