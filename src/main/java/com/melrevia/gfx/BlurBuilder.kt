/*
 * Blurs a bitmap with RenderScript. The image is first scaled, then blurred into a copy of the
 * scaled bitmap, and that copy is returned at the scaled size.
 */
package com.melrevia.gfx

import android.content.Context
import android.graphics.Bitmap

import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

class BlurBuilder(context: Context) {
    private val rs = RenderScript.create(context)
    fun blur(image: Bitmap, scale: Float, radius: Float): Bitmap {

        // Example: a 1000x600 image at scale 0.25 becomes 250x150, and the result keeps that size.
        val inputBitmap = Bitmap.createScaledBitmap(
            image,
            Math.round(image.width * scale),
            Math.round(image.height * scale), false
        )
        val outputBitmap = Bitmap.createBitmap(inputBitmap)
        val blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val inputAlloc = Allocation.createFromBitmap(rs, inputBitmap)
        val outputAlloc = Allocation.createFromBitmap(rs, outputBitmap)
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25.
        blur.setRadius(radius)
        blur.setInput(inputAlloc)
        blur.forEach(outputAlloc)
        outputAlloc.copyTo(outputBitmap)
        return outputBitmap
    }
}
