package com.solraren.android.sdk

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

// Collects every SurfaceView with a non-empty size found in the given view tree
internal object ViewTreeSurfaceCollector : (View) -> List<View> {
    /**
     * Recurses depth-first; a SurfaceView found is returned without looking inside it, and a
     * zero-sized one yields nothing.
     */
    override fun invoke(child: View): List<View> {
        return if (child is SurfaceView && child.width > 0 && child.height > 0) {
            listOf(child)
        } else if (child is ViewGroup) {
            // Children are gathered in child order, so the result follows tree order.
            child
                .children
                .map { invoke(it) }
                .flatten()
                .toList()
        } else {
            emptyList()
        }
    }
}
