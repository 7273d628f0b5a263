/*
 * Sets up a 1×1 resizable bitmap canvas with a clearing paint and a bitmap paint that neither
 * filters nor anti-aliases.
 */
package com.solraren.android.sdk

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

/**
 * Prepares the canvas for composing a frame
 */
internal class FrameClearingCanvas(
    bitmapInstantiable: BitmapInstantiable = BitmapInstantiable(),
    canvas: Canvas = Canvas(),
) : ResizableBitmapCanvas(1, 1, bitmapInstantiable, canvas) {

    private val clearPaint = Paint().apply {
        // CLEAR mode makes every pixel the paint touches fully transparent.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    internal val pixelPaint = Paint().apply {
        isFilterBitmap = false
        isAntiAlias = false
    }
}
