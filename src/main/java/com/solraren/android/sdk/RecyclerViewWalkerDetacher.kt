/*
 * Function object that unhooks a walker from a RecyclerView by removing its attach listener and
 * its pending refresh callback.
 */
package com.solraren.android.sdk

import androidx.recyclerview.widget.RecyclerView
import com.solraren.android.internal.features.clientmode.ui.overlay.captureusecase.RecyclerViewWalker

internal class RecyclerViewWalkerDetacher(private val walker: RecyclerViewWalker) : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) {
        recyclerView.removeOnChildAttachStateChangeListener(walker)
        recyclerView.removeCallbacks(walker.refreshRunnable)
    }
}
