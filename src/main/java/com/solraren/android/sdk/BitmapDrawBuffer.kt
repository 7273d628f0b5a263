/*
 * Holds pending image draws and a usedCount counter, plus a bitmap provider and a Paint with
 * bitmap filtering enabled.
 */
package com.solraren.android.sdk

import android.graphics.Paint

internal class BitmapDrawBuffer(private val reusableBitmapProvider: BitmapProvider = BitmapProvider()) {
    internal val pendingBitmaps = mutableListOf<BufferedDraw.Image>()
    internal var usedCount = 0

    private val paint = Paint().apply {
        isFilterBitmap = true
    }
}
