/*
 * Searches a view tree breadth-first for the first scroll container that can currently scroll, and
 * classifies it by axis. Each view is tested before its children are queued. The loop stops once a
 * result is set or the queue is empty, and returns EmptyScrollResult if nothing matched.
 */
package com.solraren.android.sdk

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ScrollView

import androidx.core.view.children
import androidx.core.widget.NestedScrollView

import com.google.android.material.internal.NavigationMenuView

internal object ScrollContainerFinder {
    fun findScrollContainer(rootView: ViewGroup, verticalOnly: Boolean): ScrollResult {
        val queue = mutableListOf<View>().apply { add(rootView) }
        var result: ScrollResult? = null
        do {
            // Taking from the front of the queue keeps the search breadth-first, so the shallowest
            // matching container wins.
            val currentView = queue.removeAt(0)
            if ((currentView.isScrollContainer || currentView is ScrollView) &&
                currentView !is NestedScrollView &&
                currentView !is WebView &&
                currentView !is NavigationMenuView &&
                !currentView.javaClass.name.contains("androidx.viewpager2.widget.ViewPager2")
            ) {
                // Both directions are checked so that a view already at one end still counts as
                // scrollable.
                val verticalScroll = currentView.canScrollVertically(-1) || currentView.canScrollVertically(1)
                val horizontalScroll = currentView.canScrollHorizontally(-1) || currentView.canScrollHorizontally(1)
                // A candidate that fits no branch leaves result null and the search goes on. For
                // example, with verticalOnly true, a view that scrolls only horizontally falls to
                // else.
                when {
                    verticalScroll && horizontalScroll && !verticalOnly -> {
                        result = LongScrollResult.LongVerticalHorizontal(currentView)
                    }
                    verticalScroll -> {
                        result = LongScrollResult.LongVertical(currentView)
                    }
                    !verticalOnly && horizontalScroll -> {
                        result = LongScrollResult.LongHorizontal(currentView)
                    }
                    else -> {
                        result = null
                    }
                }
            }
            if (currentView is ViewGroup) {
                queue += currentView.children
            }
        } while (result == null && queue.isNotEmpty())

        return result ?: ScrollResult.EmptyScrollResult
    }
}
