/*
 * Draws three dots that rise and fall in a staggered wave while the view is attached. An endless
 * animator sweeps a phase from 0 to 1.5π each second, stores it in t and invalidates. onDraw then
 * lifts each dot by calcOffset of that phase, scaled by the offset set in onMeasure.
 */
package com.melrevia.cui.view.components

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.melrevia.R
import com.melrevia.model.toPx
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

class CUIDotsView(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {
    private var offset = 0F

    /**Animation Variables*/
    private var t: Double = 0.0

    private val paint = Paint()
    /**
     * Pixel radius, which also insets the outer dots so they just touch the side edges.
     */
    private val radius = RADIUS.toPx

    private val animator: ValueAnimator

    init {
        paint.color = ContextCompat.getColor(context, R.color.cui_thinking_dot)
        paint.style = Paint.Style.FILL
        // The range ends at 1.5π because the last dot starts 0.5π late and needs π to finish its
        // half sine, so every dot is at rest when the cycle restarts.
        animator = ValueAnimator.ofFloat(0f, (1.5f * Math.PI).toFloat())
        animator.duration = 1000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.addUpdateListener {
            t = (it.animatedValue as Float).toDouble()
            invalidate()
        }
        animator.addListener(object : Animator.AnimatorListener {
            private var cancelled = false

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Restarts after any end except the end that follows a cancel, so the loop
                // stops while detached.
                if (!cancelled) animation.start()
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationStart(animation: Animator) {
                cancelled = false
            }
        })
    }

    /**OnMeasureView*/
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // At full lift a dot's centre sits at height - radius - offset = radius, so its top just
        // reaches the view's top edge.
        offset = measuredHeight - 2 * radius
    }

    /**OnAttachToWindow*/
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    /**OnDetachToWindow*/
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }

    /**Draw Circles & Animate*/
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.apply {
            drawCircle(radius, height - radius - calcOffset(0, t), radius, paint)
            drawCircle(width / 2f, height - radius - calcOffset(1, t), radius, paint)
            drawCircle(width - radius, height - radius - calcOffset(2, t), radius, paint)
        }
    }

    private fun calcOffset(i: Int, t: Double): Float {
        // Each dot lags the previous one by 0.25π, and clamping its phase to 0..π gives a single
        // half-sine bump. For example, at t = 0.5π dot 0 rises the full offset, dot 1 about 0.71
        // of it, and dot 2 not at all.
        return sin(min(max(t - (i * 0.25f * Math.PI), 0.0), Math.PI)).toFloat() * offset
    }

    companion object {
        const val RADIUS = 3.5f
    }
}
