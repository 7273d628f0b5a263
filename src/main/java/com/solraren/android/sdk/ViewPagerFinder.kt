/*
 * Searches a view tree breadth-first, root included, and returns the first ViewPager found, or
 * null.
 */
package com.solraren.android.sdk

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import java.util.LinkedList

/**
 * Helper util to detect if there is a [ViewPager] in the [ViewGroup] tree
 */
internal object ViewPagerFinder {
    fun findViewPager(tree: ViewGroup): ViewPager? {
        // isAssignableFrom also matches ViewPager subclasses, so a pager root is returned without
        // any search.
        if (ViewPager::class.java.isAssignableFrom(tree.javaClass)) {
            return tree as ViewPager
        }

        // The FIFO queue scans level by level, so the shallowest pager wins, with ties going to
        // the lower child index.
        val candidates = LinkedList<ViewGroup>()
        candidates.add(tree)
        while (!candidates.isEmpty()) {
            val group = candidates.remove()
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                if (ViewPager::class.java.isAssignableFrom(child.javaClass)) {
                    return child as ViewPager
                } else if (child is ViewGroup) {
                    candidates.add(child)
                }
            }
        }
        // Reached only after every group in the tree has been scanned without a match.
        return null
    }
}
