/*
 * Draws a rounded speech bubble with a triangular tail behind the view's text. The constructor
 * reads sizes and colours from the BubbleView styled attributes, then sets padding so the text
 * clears the tail and builds the paint. onSizeChanged rebuilds the outline from the new size,
 * onMeasure narrows the width to the longest text line, and onDraw paints the outline, mirrored
 * when flipped, before the text. setColors and setLayoutDirection change that state afterwards and
 * rebuild the paint or the padding.
 */
package com.melrevia.cui.view.components

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.melrevia.R
import com.melrevia.model.toPx
import kotlin.math.ceil

class TextViewSpeechBubble (context: Context, attrs: AttributeSet): AppCompatTextView(context, attrs) {

    /**
     * Outline built in onSizeChanged; while it is null, onDraw draws only the text.
     */
    private var path: Path? = null
    private val rect = RectF()
    /**
     * Replaced by every configurePaintObject call; init assigns it before any draw can happen.
     */
    private lateinit var paint: Paint
    /**
     * Scratch rectangle filled by Path.computeBounds in onSizeChanged and onDraw.
     */
    private val bounds = RectF()

    private val fiveDpInPixels: Int = 5.toPx
    private var cornerRadius = 0F
    private var tailHeight = 0
    private var tailWidth = 0
    private var strokeColor = 0
    private var fillColor = 0
    private var hasStrokeColor = true
    private var hasFillColor = true
    private var textPadding = 0
    /**
     * When true, onDraw mirrors the bubble so the tail sits on the left, and configPadding moves
     * the tail's width to the left padding.
     */
    private var flipped = false
    private var strokeThickness = 0
    /**
     * Y coordinate of the tail tip; onSizeChanged caps it at half the view height.
     */
    private var tailOrigin = 0F

    init {
        // Attributes must be read first, because the padding and the paint both use the sizes and
        // colours read here.
        getStyleableSpecs(attrs, context.theme)
        configPadding()
        configurePaintObject()
    }

    override fun setLayoutDirection(layoutDirection: Int) {
        // LTR sets flipped to true and every other direction sets it to false, overriding the
        // flipped attribute.
        flipped = layoutDirection == LAYOUT_DIRECTION_LTR
        textAlignment = if (flipped) {
            TEXT_ALIGNMENT_VIEW_START
        } else {
            TEXT_ALIGNMENT_VIEW_END
        }
        configPadding()
        invalidate()
    }

    fun setColors(fillColorIn: Int, strokeColorIn: Int) {
        // A missing colour resource stores -1 and clears the flag, so configurePaintObject skips
        // that colour.
        fillColor = try {
            ContextCompat.getColor(context, fillColorIn).also { hasFillColor = true }
        } catch (e: Resources.NotFoundException) {
            hasFillColor = false
            -1
        }
        strokeColor = try {
            ContextCompat.getColor(context, strokeColorIn).also { hasStrokeColor = true }
        } catch (e: Resources.NotFoundException) {
            hasStrokeColor = false
            -1
        }
        configurePaintObject()
    }

    private fun configPadding() {
        // Example with textPadding 8 and tailWidth 10: flipped gives left padding 18, otherwise
        // the right padding is 18.
        if (flipped) {
            setPadding(
                textPadding + tailWidth,
                textPadding,
                textPadding + fiveDpInPixels,
                textPadding
            )
        } else {
            setPadding(
                textPadding,
                textPadding,
                textPadding + tailWidth,
                textPadding
            )
        }
    }

    private fun getStyleableSpecs(attrs: AttributeSet, theme: Resources.Theme) {
        theme.obtainStyledAttributes(attrs, R.styleable.BubbleView, 0, 0).apply {
            try {
                // Each size read here is passed through toPx before it is stored.
                cornerRadius = getFloat(
                    R.styleable.BubbleView_cornerRadius,
                    0F
                ).toPx.toFloat()
                tailHeight = getInt(
                    R.styleable.BubbleView_tailHeight,
                    0
                ).toPx
                tailWidth = getInt(R.styleable.BubbleView_tailWidth, 0).toPx
                strokeColor = getColor(R.styleable.BubbleView_strokeColor, Color.WHITE)
                fillColor = getColor(R.styleable.BubbleView_fillColor, Color.WHITE)
                textPadding = getInt(R.styleable.BubbleView_textPadding, 0).toPx
                flipped = getBoolean(R.styleable.BubbleView_flipped, false)
                strokeThickness = getInt(R.styleable.BubbleView_strokeThickness, 1).toPx
                tailOrigin = getFloat(R.styleable.BubbleView_tailOrigin, 1F).toPx.toFloat()
            } finally {
                // Recycling in finally releases the TypedArray even when a read throws.
                recycle()
            }
        }
    }

    private fun configurePaintObject(): Paint {
        // A fresh Paint keeps settings from an earlier call from carrying over.
        paint = Paint()
        // A colour whose resource lookup failed is flagged as missing, and that paint setting is skipped.
        if (hasStrokeColor) {
            paint.color = strokeColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeThickness.toFloat()
        }
        // Fill is applied after stroke, so when both colours are present the paint ends with the
        // fill colour and FILL style.
        if (hasFillColor) {
            paint.color = fillColor
            paint.style = Paint.Style.FILL
        }
        return paint
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)

        // The body leaves tailWidth free on the right for the tail and is inset by the stroke.
        // Example: width 200, height 100, tailWidth 20, stroke 2 gives rect (2, 2, 178, 98).
        rect.set(0F, 0F, (width - tailWidth).toFloat(), height.toFloat())
        rect.inset(strokeThickness.toFloat(), strokeThickness.toFloat())

        // The clamp overwrites the field, so a later, taller size cannot raise it again. Example:
        // 40 with height 60 becomes 30.
        tailOrigin = (height / 2F).coerceAtMost(tailOrigin)
        val path = Path()
        val matrix = Matrix()

        // Traced clockwise from the top-left, with each corner a quadratic curve whose control
        // point is the rect corner.
        path.moveTo(rect.left, rect.top + cornerRadius)
        path.quadTo(rect.left, rect.top, rect.left + cornerRadius, rect.top)
        path.lineTo(rect.right - cornerRadius, rect.top)
        path.quadTo(rect.right, rect.top, rect.right, rect.top + cornerRadius)
        // The tail base spans tailHeight above and below tailOrigin, with the tip at rect.right +
        // tailWidth (198 in the example above).
        path.lineTo(rect.right, tailOrigin - tailHeight)
        path.lineTo(rect.right + tailWidth, tailOrigin)
        path.lineTo(rect.right, tailOrigin + tailHeight)
        path.lineTo(rect.right, rect.bottom - cornerRadius)
        path.quadTo(rect.right, rect.bottom, rect.right - cornerRadius, rect.bottom)
        path.lineTo(0F + cornerRadius, rect.bottom)
        path.quadTo(rect.left, rect.bottom, rect.left, rect.bottom - cornerRadius)
        path.close()

        // Records the outline's extent, tail included.
        path.computeBounds(bounds, true)
        this.path = path

        matrix.postScale(-1F, 1F, bounds.centerX(), bounds.centerY())
        val flippedPath = Path(this.path!!)
        flippedPath.transform(matrix)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        layout?.let {
            // The width becomes the longest line rounded up plus the compound paddings, while the
            // height is kept from super. Example: 120.3 becomes 121 plus the paddings.
            val width = ceil(getMaxLineWidth(it)).toInt() + compoundPaddingLeft + compoundPaddingRight
            val height = this.measuredHeight
            setMeasuredDimension(width, height)
        }
    }

    /**
     * Returns 0 when the layout has no lines.
     */
    private fun getMaxLineWidth(layout: Layout): Float {
        var width = 0F
        var line = 0
        while (line < layout.lineCount) {
            if (layout.getLineWidth(line) > width) {
                width = layout.getLineWidth(line)
            }
            line++
        }
        return width
    }

    override fun onDraw(canvas: Canvas) {
        path?.let {
            canvas.save()
            if (flipped) {
                it.computeBounds(bounds, true)
                // Translating by the width and then scaling x by -1 maps each x to bounds.width()
                // - x, which puts the tail on the left.
                canvas.translate(bounds.width(), 0F)
                canvas.scale(-1F, 1F)
            } else {
                canvas.scale(1F, 1F)
            }
            canvas.drawPath(it, paint)
            canvas.restore()
        }

        // Called last, so the text is drawn over the bubble.
        super.onDraw(canvas)
    }

}
