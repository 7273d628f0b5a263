/*
 * Text view that, when enabled through its styled attributes and showing no text, paints grey
 * filled bars in place of the text. The attributes are read once at construction; each draw takes
 * the first line's bounds and stacks the configured number of bars one line height apart.
 */
package com.melrevia.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.melrevia.R

class SDTextView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.textViewStyle
    ) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private val drawRect = Rect(0, 0, 0, 0)
    private val paint: Paint
    private var offset = 0
    private val drawPlaceholder: Boolean
    private val placeholderWidth: Int
    private val placeholderLines: Int

    init {
        paint = Paint()
        paint.color = ContextCompat.getColor(context, R.color.grey_bg)
        paint.style = Paint.Style.FILL

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SDTextView, 0, 0)
        try {
            // Indices within R.styleable.SDTextView
            drawPlaceholder = typedArray.getBoolean(0, false)
            placeholderWidth =
                typedArray.getDimensionPixelSize(2, 0)
            placeholderLines = typedArray.getInt(1, 1)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        getLineBounds(0, drawRect)

        if (drawPlaceholder && text.isEmpty()) {

            canvas ?: return

            // The full line height is kept before the inset: with a 40px line and 30px text the
            // bar shrinks 5px top and bottom, and the next bar starts 40px lower.
            offset = drawRect.height()

            drawRect.inset(0, ((drawRect.height() - textSize) / 2).toInt())

            // Left gravity narrows the bar to placeholderWidth from the left edge, centred gravity
            // trims both sides equally, any other keeps the full line width.
            if (gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.LEFT) {
                drawRect.right = drawRect.left + placeholderWidth
            } else if (gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER_HORIZONTAL) {
                drawRect.inset((drawRect.width() - placeholderWidth) / 2, 0)
            }

            for (i in 0 until placeholderLines) {
                canvas.drawRect(drawRect, paint)
                drawRect.offset(0, offset)
            }
        }

    }
}
