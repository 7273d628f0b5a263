/*
 * Moves the start compound drawable before each draw so that it lines up with the first line of
 * text; a view without one draws as usual.
 */
package com.melrevia.ui.components

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose start drawable sits beside the first line rather than the middle of the text,
 * as a bullet point does. The drawable is drawn at its own size.
 */
class DrawableTopLeftTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        compoundDrawables[0]?.let { drawable ->
            val height = drawable.intrinsicHeight
            // TextView centres the drawable in the space between the paddings; this moves it up so
            // that it is centred on the first line instead.
            val space = bottom - top - compoundPaddingTop - compoundPaddingBottom
            // Example: a 24 px drawable, a 40 px line height and 200 px of space give (40-24)/2 -
            // (200-24)/2 = 8 - 88 = -80. That lifts the drawable 80 px from the centred spot to
            // the middle of the first line.
            val offset = (lineHeight - height) / 2 - (space - height) / 2
            drawable.setBounds(0, offset, drawable.intrinsicWidth, offset + height)
        }
        super.onDraw(canvas)
    }
}
