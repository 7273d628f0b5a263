/*
 * Tracks the adapter positions of a RecyclerView's attached children by listening for child attach
 * and detach events and for the end of a lifecycle. The RecyclerView is reached only through a
 * weak reference, so each callback does nothing once it has been collected. Attaching a child
 * records its position and then hands the RecyclerView to a PositionRefreshTask, and destroying
 * the lifecycle owner hands it to a RecyclerViewWalkerDetacher. The companion's helpers report
 * whether a position currently has a laid-out view and whether that view is shown whole inside the
 * RecyclerView.
 */
package com.solraren.android.internal.features.clientmode.ui.overlay.captureusecase

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.solraren.android.sdk.CenterSnapHelper
import com.solraren.android.sdk.PositionRefreshTask
import com.solraren.android.sdk.RecyclerViewWalkerDetacher
import com.solraren.android.sdk.WalkerRefreshTask
import java.lang.ref.WeakReference

/**
 * RecyclerViewWalker keeps track of the adapter positions of the children of a [RecyclerView]
 * while they are attached to the window.
 */
class RecyclerViewWalker :
    RecyclerView.OnChildAttachStateChangeListener,
    DefaultLifecycleObserver {

    companion object {
        /**
         * Runs a WalkerRefreshTask for the walker against its RecyclerView, or skips it when the
         * reference is empty; refreshRunnable wraps this call.
         */
        private fun refreshWalker(walker: RecyclerViewWalker) = walker.withRecyclerView(
            WalkerRefreshTask(walker)
        )

        private fun isPositionAttached(
            recyclerView: RecyclerView,
            position: Int,
            walker: RecyclerViewWalker
        ): Boolean {
            // With no LayoutManager set this throws IllegalStateException instead of reporting the
            // position as absent.
            val layoutManager = checkNotNull(recyclerView.layoutManager) {
                "RecyclerView should have a LayoutManager"
            }
            // A position counts as attached only while the LayoutManager holds a view for it.
            return layoutManager.findViewByPosition(position) != null
        }

        private fun isPositionFullyVisible(
            recyclerView: RecyclerView,
            position: Int,
            walker: RecyclerViewWalker
        ): Boolean {
            val layoutManager = checkNotNull(recyclerView.layoutManager) {
                "RecyclerView should have a LayoutManager"
            }
            val view = layoutManager.findViewByPosition(position)
            return if (view != null) {
                val recyclerViewGlobalRect = Rect()
                recyclerView.getGlobalVisibleRect(recyclerViewGlobalRect)
                val viewGlobalRect = Rect()
                view.getGlobalVisibleRect(viewGlobalRect)
                // Whole visibility needs both tests: for example, a 200px-tall view scrolled
                // halfway past an edge clips to a 100px rectangle and fails the size check.
                val containsView = recyclerViewGlobalRect.contains(viewGlobalRect)
                val viewWithSameSize = (view.measuredHeight == viewGlobalRect.height() &&
                    view.measuredWidth == viewGlobalRect.width())
                containsView && viewWithSameSize
            } else {
                // A position with no laid-out view is never treated as visible.
                false
            }
        }

    }

    var trackedViews: List<Any>? = null
    var listener: ((Any?) -> Unit)? = null

    /**
     * Must be assigned before any callback runs, because reading an unset lateinit property
     * throws.
     */
    lateinit var recyclerViewRef: WeakReference<RecyclerView>


    private val attachedPositions: MutableSet<Int> = mutableSetOf()
    private val visiblePositions: MutableSet<Int> = mutableSetOf()
    internal val refreshRunnable: Runnable = Runnable { refreshWalker(this) }

    /**
     * Applies the function only while the RecyclerView is still reachable, and returns null
     * otherwise.
     */
    private fun withRecyclerView(function: (RecyclerView) -> Unit) = this.recyclerViewRef.get()?.let(function)

    private val throttler = CenterSnapHelper()

    // Removes the child's adapter position from the tracked positions.
    override fun onChildViewDetachedFromWindow(view: View) {
        withRecyclerView { recyclerView ->
            val viewIndex = recyclerView.layoutManager?.getPosition(view)
            // The position is null only when the RecyclerView has no LayoutManager, and the view
            // is then ignored.
            if(viewIndex != null) {
                visiblePositions.remove(viewIndex)
            }
        }
    }

    // Adds the child's adapter position to the tracked positions, then refreshes them.
    override fun onChildViewAttachedToWindow(view: View) {
        withRecyclerView { recyclerView ->
            val viewIndex = recyclerView.layoutManager?.getPosition(view)
            if (viewIndex != null) {
                visiblePositions.add(viewIndex)
            }
            // The refresh runs after the set already holds the new position, and it still runs
            // when no position could be read.
            withRecyclerView(PositionRefreshTask(this))


        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Hands cleanup to the detacher when the observed lifecycle ends.
        withRecyclerView(RecyclerViewWalkerDetacher(this))
    }

}
