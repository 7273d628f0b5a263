// Stand-in for the SDK's missing RecyclerView walker refresh tasks: report to the walker's listener
// each tracked position that the layout manager has laid out.
package com.solraren.android.sdk

import androidx.recyclerview.widget.RecyclerView
import com.solraren.android.internal.features.clientmode.ui.overlay.captureusecase.RecyclerViewWalker

class PositionRefreshTask(private val walker: RecyclerViewWalker) : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        walker.trackedViews.orEmpty()
            .filter { it is Int && layoutManager.findViewByPosition(it) != null }
            .forEach { walker.listener?.invoke(it) }
    }
}

typealias WalkerRefreshTask = PositionRefreshTask
