// Stand-in for the try-on SDK's camera view (the SDK is not served by any registry). There is no
// camera, face tracking or AR here: the view fills itself with the colour of the look applied to
// it, and a photo is a bitmap of what it shows.
package com.modiface.mfemakeupkit.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

class MFEMakeupView(context: Context) : View(context) {

    var lookColour: Int = Color.TRANSPARENT
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(lookColour)
    }

    fun capturePhoto(): Bitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }
}
