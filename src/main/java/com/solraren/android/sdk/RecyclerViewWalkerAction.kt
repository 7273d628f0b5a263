/*
 * Moves a RecyclerView toward a target position for the walker and then hands a
 * PositionRefreshTask to the walker. All view work is posted to the view's message queue.
 */
package com.solraren.android.sdk

import androidx.recyclerview.widget.RecyclerView

import com.solraren.android.internal.features.clientmode.ui.overlay.captureusecase.RecyclerViewWalker

internal class RecyclerViewWalkerAction(
    private val position: Int,
    private val walker: RecyclerViewWalker,
    private val singlePass: Boolean,
) : (RecyclerView) -> Unit {

    override fun invoke(recyclerView: RecyclerView) {
        walk(recyclerView)
    }

    /**
     * In single-pass mode it always scrolls. Otherwise, a position that is attached but not fully
     * visible triggers a refresh instead of a scroll. Every other case, including a detached
     * position, scrolls to the position.
     */
    private fun walk(recyclerView: RecyclerView) {
        var shouldScroll = false
        if (singlePass) {
            shouldScroll = true
        } else {
            val isAttached = RecyclerViewWalker.isPositionAttached(recyclerView, position, walker)
            val isVisible = RecyclerViewWalker.isPositionFullyVisible(recyclerView, position, walker)

            val shouldRefresh = isAttached && !isVisible
            val shouldScrollToPosition = !shouldRefresh

            if (shouldRefresh) {
                recyclerView.post {
                    walkAfterRefresh(walker, recyclerView)
                }
            }

            shouldScroll = shouldScrollToPosition
        }

        if (shouldScroll) {
            recyclerView.post {
                scrollAndWalk(recyclerView, position, walker)
            }
        }
    }

    companion object {
        private fun scrollAndWalk(recyclerView: RecyclerView, pos: Int, walker: RecyclerViewWalker) {
            recyclerView.scrollToPosition(pos)
            walker.withRecyclerView(PositionRefreshTask(walker))
        }
        /**
         * Gives the throttler the view and then sets it back to null before running the refresh
         * task through the walker.
         */
        private fun walkAfterRefresh(walker: RecyclerViewWalker, recyclerView: RecyclerView) {
            walker.throttler.setRecyclerView(recyclerView)
            walker.throttler.setRecyclerView(null)
            walker.withRecyclerView(PositionRefreshTask(walker))
        }
    }
}
