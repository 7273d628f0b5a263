/*
 * Walks a RecyclerView so needed item positions can be passed to a scroll callback with the label
 * and item count. run scrolls to the top, picks the positions to track, and hooks the walker to
 * the view, its lifecycle and child attach events. It then records which positions are laid out
 * now and posts one step: a rescan after layout if every needed position is visible, otherwise a
 * scroll to the earliest one.
 */
package com.solraren.android.sdk

import androidx.core.view.children
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solraren.android.internal.features.clientmode.ui.overlay.captureusecase.RecyclerViewWalker
import java.lang.ref.WeakReference

internal class RecyclerViewCoverTask(
    private val recyclerView: RecyclerView,
    private val coverer: RecyclerViewRecorder,
    private val itemCount: Int,
    private val coverFunction: RecyclerViewRecorder.ScrollCallback,
    private val label: String,
) {
    fun run() {
        this.recyclerView.scrollToPosition(0)

        val walker = this.coverer.recyclerViewWalker
        // With no layout manager set, this throws IllegalArgumentException carrying the message
        // below.
        val layoutManager = requireNotNull(this.recyclerView.layoutManager) {
            "RecyclerView should have a LayoutManager"
        }
        // For a grid with spanCount 3 and itemCount 8 this gives 0, 3, 6; for other layouts it
        // gives every position from 0 to 7.
        val requiredItems =
            if (layoutManager is GridLayoutManager) {
                val spanCount = layoutManager.spanCount
                (0 until this.itemCount).step(spanCount).toList()
            } else {
                (0 until this.itemCount).toList()
            }
        this.recyclerView.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(walker)

        walker.setRecyclerView(WeakReference(this.recyclerView))
        walker.setTrackedViews(requiredItems)
        // Positions run from 0 until itemCount, so itemCount is passed as the total.
        walker.setListener { pos ->
            this.coverFunction.onScroll(
                this.recyclerView,
                this.label,
                pos,
                this.itemCount,
            )
        }

        walker.withRecyclerView { rv ->
            rv.addOnChildAttachStateChangeListener(walker)

            // Both sets are cleared first, so positions left over from an earlier run do not count
            // as current.
            walker.getVisiblePositions().clear()
            walker.getAttachedPositions().clear()
            rv.children
                .mapNotNull { child ->
                    rv.layoutManager?.getPosition(child)
                }
                .forEach { pos ->
                    walker.getVisiblePositions().add(pos)
                }

            // if items are visible, recapture them
            // after the end of the next layout pass
            // otherwise, scroll to make them visible
            rv.post(
                if (walker.getVisiblePositions().containsAll(requiredItems)) {
                    Runnable { rescanAfterLayout(walker) }
                } else {
                    Runnable { scrollToEarliest(rv, requiredItems) }
                },
            )
        }
    }

    private fun scrollToEarliest(recyclerView: RecyclerView, requiredItems: List<Int>) {
        // This is reached only when some required position is not visible, so the list is never
        // empty here and minOf cannot throw.
        val earliest = requiredItems.minOf { it }
        recyclerView.scrollToPosition(earliest)
    }

    private fun rescanAfterLayout(walker: RecyclerViewWalker) {
        walker.withRecyclerView(WalkerRefreshTask(walker))
    }
}
