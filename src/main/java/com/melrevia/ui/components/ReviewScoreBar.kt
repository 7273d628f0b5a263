/*
 * Draws a row of five stars, each filled from the left in proportion to the share of rating that
 * falls in it. The full star is rendered once into a bitmap at construction, and the empty star
 * vector is drawn behind every star that is not full. onMeasure fixes the vertical extent of the
 * row. onDraw walks the five slots and reuses the bounds and starFrame rectangles instead of
 * allocating per frame.
 */
package com.melrevia.ui.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.melrevia.R
import kotlin.math.min

class ReviewScoreBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var rating = 0f
        set(value) {
            field = value
            // Any nonzero rating, negative ones included, shows the view; exactly 0 sets GONE, so
            // the bar takes no layout space.
            if (field == 0f) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                invalidate()
            }
        }
    /**
     * A square bitmap one star in size, drawn into once in init and then only read.
     */
    private val star = Bitmap.createBitmap(
        resources.getDimensionPixelSize(R.dimen.review_star),
        resources.getDimensionPixelSize(R.dimen.review_star),
        Bitmap.Config.ARGB_8888
    )
    private val background = VectorDrawableCompat.create(
        context.resources,
        R.drawable.ic_star_background,
        null
    )
    private val spacing = resources.getDimensionPixelSize(R.dimen.review_star_spacing)
    private val starSize = resources.getDimensionPixelSize(R.dimen.review_star)
    /**
     * Reused destination rectangle; onMeasure sets its top and bottom, and onDraw sets its left
     * and right for each star.
     */
    private val bounds = Rect(0, paddingTop, 0, paddingTop + starSize)
    /**
     * Reused source rectangle into the star bitmap; onDraw moves its right edge to crop partial
     * stars.
     */
    private val starFrame = Rect(0, 0, 0, starSize)

    init {
        // draw star
        val starCanvas = Canvas(star)
        VectorDrawableCompat.create(context.resources, R.drawable.ic_star, null)?.let {
            it.bounds = Rect(0, 0, starSize, starSize)
            it.draw(starCanvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var h = starSize + paddingTop + paddingBottom
        // Five stars with four gaps between them, plus horizontal padding.
        var w = 5 * starSize + 4 * spacing + paddingLeft + paddingRight
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        when (widthMode) {
            MeasureSpec.AT_MOST -> w = min(w, widthSize)
            MeasureSpec.EXACTLY -> w = widthSize
        }
        when (heightMode) {
            MeasureSpec.AT_MOST -> h = min(h, heightSize)
            MeasureSpec.EXACTLY -> h = heightSize
        }

        // Centres the star row vertically in the measured height; with h 30 and starSize 20 the
        // row spans 5 to 25.
        bounds.top = h / 2 - starSize / 2
        bounds.bottom = h / 2 + starSize / 2
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            for (i in 0..4) {
                // Filled share of star i: a rating of 3.4 gives 1 for stars 0 to 2, about 0.4 for
                // star 3 and -0.6 for star 4.
                val offsetRating = min(rating - i, 1f)
                bounds.left = (paddingLeft + i * (starSize + spacing))
                bounds.right = bounds.left + starSize

                // The empty background is drawn under every star that is not completely full,
                // partial ones included.
                if (offsetRating < 1f) {
                    background?.setBounds(bounds)
                    background?.draw(it)
                }
                if (offsetRating > 0f) {
                    // The source and destination are cropped to the same width, so a partial star
                    // is clipped rather than squeezed; bounds.right is reset for the next star at
                    // the top of the loop.
                    val width = starSize * offsetRating

                    bounds.right = bounds.left + width.toInt()
                    starFrame.right = width.toInt()
                    it.drawBitmap(star, starFrame, bounds, null)
                }
            }
        }
    }
}
