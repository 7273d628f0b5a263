package com.solraren.android.sdk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

/**
 * A mutable drawing [Bitmap] with an associated [Canvas] and drawing instruments
 * ([Paint], [sourceRect], [destinationRect]). Provides methods for resizing and drawing.
 */
internal open class ResizableBitmapCanvas(
    width: Int,
    height: Int,
    private val bitmapInstantiable: BitmapInstantiable,
    val canvas: Canvas
) {
    /**
     * Convenience constructor that supplies a fresh BitmapInstantiable and an unattached Canvas.
     */
    constructor(width: Int, height: Int) : this(
            width,
            height,
            BitmapInstantiable(),
            Canvas()
    )

    /**
     * Filtering smooths the result when a bitmap is scaled onto the canvas.
     */
    val paint = Paint().apply {
        isFilterBitmap = true
    }

    val sourceRect = Rect()
    val destinationRect = Rect()

    /**
     * The internal bitmap of the ResizableBitmapCanvas instance.
     */
    var bitmap = bitmapInstantiable.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        private set

    /**
     * The canvas draws into the bitmap created above; every later bitmap swap must rebind it the
     * same way.
     */
    init {
        canvas.setBitmap(bitmap)
    }

    /**
     * Resizes the internal bitmap of the ResizableBitmapCanvas instance to the given
     * [width] and [height] **without preserving image data**.
     */
    fun resize(width: Int, height: Int) {
        // Same size keeps the current bitmap and binding, but the content is still cleared below.
        if (width != bitmap.width || height != bitmap.height) {
            // Zero or negative sizes cannot back a bitmap, so those fall through to the shared 1x1
            // bitmap.
            if (width >= 1 && height >= 1) {
                try {
                    // Reconfiguring may fail with an IllegalArgumentException; a new bitmap
                    // is created in that case.
                    bitmap.reconfigure(width, height, Bitmap.Config.ARGB_8888)
                } catch (e: IllegalArgumentException) {
                    // The fallback allocates a new bitmap and drops the old one.
                    bitmap = bitmapInstantiable.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                }
            } else { // Otherwise, the 1x1 default bitmap is used
                // DEFAULT_BITMAP is shared by all instances, so drawing into it here affects every
                // instance using it.
                bitmap = DEFAULT_BITMAP
            }
            // Must follow every bitmap change, otherwise the canvas keeps drawing into the
            // previous bitmap.
            canvas.setBitmap(bitmap)
        }
        bitmap.eraseColor(Color.TRANSPARENT) // Clear the bitmap
    }

    /**
     * Draws a scaled [bitmapSource] onto the internal bitmap, resizing it to the given
     * [width] and [height] and using the given [paint].
     */
    fun drawScaled(bitmapSource: Bitmap, width: Int, height: Int, paint: Paint) {
        // Resizing also clears, so the scaled source is drawn onto a transparent bitmap.
        resize(width, height)
        // A null source rect below draws the whole source stretched to this width and height.
        destinationRect.set(0, 0, width, height)
        canvas.drawBitmap(bitmapSource, null, destinationRect, paint)
    }

    companion object {
        /**
         * Default [Bitmap] used when the given dimensions are not valid (e.g. < 1).
         */
        private val DEFAULT_BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }
}
