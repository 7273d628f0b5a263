/*
 * Picasso transformation that doubles a bitmap's width and height with filtering, recycling the
 * source only when a distinct bitmap came back.
 */
package com.melrevia.ui

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

class DoubleSizeTransform : Transformation {
    override fun key(): String {
        return "DoubleSizeTransform"
    }

    override fun transform(source: Bitmap): Bitmap {
        val scaled = Bitmap.createScaledBitmap(source, source.width * 2, source.height * 2, true)
        if (scaled != source) source.recycle()
        return scaled
    }
}
