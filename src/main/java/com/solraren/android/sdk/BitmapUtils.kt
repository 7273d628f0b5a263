/*
 * Copies what a view currently draws into a standalone bitmap, and encodes byte arrays as
 * single-line Base64 text.
 */
package com.solraren.android.sdk

import android.graphics.Bitmap
import android.util.Base64
import android.view.View

internal object BitmapUtils {

    fun toBitmap(fromView: View): Bitmap {
        // Saves the three drawing flags so they can be put back after the capture, leaving the
        // view as the caller had it.
        val wasDrawingCacheEnabled = fromView.isDrawingCacheEnabled
        val willNotCacheDrawing = fromView.willNotCacheDrawing()
        val willNotDraw = fromView.willNotDraw()
        fromView.isDrawingCacheEnabled = true
        fromView.setWillNotCacheDrawing(false)
        fromView.setWillNotDraw(false)
        fromView.layout(fromView.left, fromView.top, fromView.right, fromView.bottom)
        fromView.buildDrawingCache()

        val drawingCache = fromView.drawingCache
        // A null cache gives a 1×1 placeholder, so callers always receive a bitmap.
        val bitmap = if (drawingCache == null) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        } else {
            // The cache is copied because restoring the flags below can disable and free it.
            drawingCache.copy(Bitmap.Config.ARGB_8888, false)
        }

        fromView.isDrawingCacheEnabled = wasDrawingCacheEnabled
        fromView.setWillNotCacheDrawing(willNotCacheDrawing)
        fromView.setWillNotDraw(willNotDraw)
        return bitmap
    }

    fun toBase64(imageByteArray: ByteArray): String {
        // NO_WRAP keeps the output on one line with no line breaks.
        return Base64.encodeToString(imageByteArray, Base64.NO_WRAP)
    }
}
