/*
 * Produces a copy of the source bitmap clipped to a rounded rectangle. The rectangle is inset by
 * margin on every side, so a border that wide stays transparent, and radius sets the corner curve.
 */
package com.melrevia.utils.assetloading.transformations

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

class RoundedCornerTransformation(
    val radius: Float,
    val margin: Float
) : Transformation
{
    override fun transform(source: Bitmap?): Bitmap {
        val paint = Paint()
        paint.isAntiAlias = true
        if (source != null) {
            // With CLAMP on both axes the shader paints source pixels at their own coordinates, so
            // the round rect shows the image unscaled.
            paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        val bitmap = Bitmap.createBitmap(source!!.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A 100x80 source with margin 4 draws into the rect from (4,4) to (96,76).
        val rect = RectF(margin, margin, source.width - margin, source.height - margin)

        canvas.drawRoundRect(rect, radius, radius, paint)

        // When a new bitmap is returned, the source is recycled to give its memory back, as
        // Picasso transformations must do.
        if (source != bitmap) {
            source.recycle()
        }

        return bitmap
    }

    override fun key(): String {
        return "rounded_corners"
    }

}
