package com.solraren.android.sdk

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.ViewTreeObserver

/**
 * Listener of modification of window size, used to get screen size when it is created.
 */
internal class WindowSizeListener(private val layoutHolder: FabLayoutHolder) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // A missing root view yields 0 to 0, stored as the size unless a size is already known.
        val pair = layoutHolder.fabLayout.rootView?.run {
            val rect = Rect().also { this.getWindowVisibleDisplayFrame(it) }
            rect.height() to rect.width()
        } ?: (0 to 0)
        // The visible frame is used only once both stored dimensions are non-zero; otherwise
        // display metrics win.
        val finalSize = if (layoutHolder.windowHeight == 0 || layoutHolder.windowWidth == 0) {
            // No window size known yet: fall back to the display metrics.
            val metrics = DisplayMetrics()
            (layoutHolder.windowManager.defaultDisplay).getMetrics(metrics)
            metrics.heightPixels to metrics.widthPixels
        } else {
            pair
        }

        layoutHolder.windowHeight = finalSize.first
        layoutHolder.windowWidth = finalSize.second

        // Removed after the first layout, so the size is captured once rather than on every layout
        // pass.
        layoutHolder.fabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
