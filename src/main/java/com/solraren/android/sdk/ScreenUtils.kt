/*
 * Returns the shorter screen side in pixels, for example 1080 on a 1080x2400 display.
 */
package com.solraren.android.sdk

import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

object ScreenUtils {

    @Suppress("DEPRECATION")
    fun getScreenMinSize(windowManager: WindowManager): Int {
        // From API 30 the window bounds are read; right and bottom equal width and height only
        // when left and top are zero.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = windowManager.currentWindowMetrics.bounds
            minOf(bounds.right, bounds.bottom)
        } else {
            val windowMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(windowMetrics)
            minOf(windowMetrics.widthPixels, windowMetrics.heightPixels)
        }
    }

}
