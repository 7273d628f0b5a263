/*
 * Draws a filled speech bubble behind its text, with rounded top corners and a triangular tail on
 * the bottom edge. When flipped is true, the bubble is mirrored so the tail sits on top. Style
 * attributes set the shape's sizes and color in init, and configPadding keeps the text clear of
 * the tail whenever flipped or the tail origin changes. onMeasure shrinks the width to the longest
 * text line, onSizeChanged rebuilds the path for the new size, and onDraw paints that path before
 * the text. The remaining methods fade the view in and out of a parent's overlay and place it
 * beside targetView; positionHintView does nothing while targetView is null.
 */
package com.melrevia.ui.components

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.Layout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.melrevia.R
import com.melrevia.model.toPx

import kotlin.math.ceil

import kotlinx.coroutines.Job

/**
 * # HintView
 *
 * This [androidx.appcompat.widget.AppCompatTextView] is a hint bubble whose tail points at a target view; it can be flipped.
 */
class HintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs) {

    /**
     * Bubble body without the tail, set in onSizeChanged.
     */
    private val rect = RectF()
    /**
     * Reused output for Path.computeBounds; in onDraw its height sets how far the mirrored path is
     * shifted back down.
     */
    private val bounds = RectF()
    private var cornerRadius: Float = 0F
    /**
     * X position of the tail tip in px, measured from the view's left edge; positionHintView moves
     * it so the tip stays over the target's center.
     */
    private var tailOrigin: Float = 0F
    var tailHeight = 0 // px
    /**
     * Half the tail's base: the base runs from tailOrigin - tailWidth to tailOrigin + tailWidth.
     */
    var tailWidth = 0 // px
    private var paint: Paint = configurePaintObject()
    private var fillColor = 0
    private var path: Path? = null
    private var textPadding = 0
    /**
     * Extra gap in px that positionHintView adds between target and bubble, pushing the bubble
     * away from the target in both orientations.
     */
    var extraPadding = 0
    var targetView: View? = null
    /**
     * Setting it moves the tail-side padding to the other edge and redraws; the path itself is not
     * rebuilt, only mirrored in onDraw.
     */
    var flipped = false
        set(flipped) {
            field = flipped
            configPadding()
            invalidate()
        }
    var runningJob: Job? = null

    init {
        val typedArray = context.theme
            .obtainStyledAttributes(attrs, R.styleable.BubbleView, 0, 0)
        try {
            cornerRadius = typedArray.getFloat(R.styleable.BubbleView_cornerRadius, 0F).toPx
            tailHeight = typedArray.getInt(R.styleable.BubbleView_tailHeight, 0).toPx
            tailWidth = typedArray.getInt(R.styleable.BubbleView_tailWidth, 0).toPx
            fillColor = typedArray.getColor(R.styleable.BubbleView_fillColor, Color.WHITE)
            textPadding = typedArray.getInt(R.styleable.BubbleView_textPadding, 0).toPx
            // Runs through the setter, so padding is recomputed here; textPadding and tailHeight
            // have already been read at this point.
            flipped = typedArray.getBoolean(R.styleable.BubbleView_flipped, false)
            // Falls back to 1 before px conversion; positionHintView later overwrites it.
            setTailOrigin(
                typedArray.getFloat(R.styleable.BubbleView_tailOrigin, (1F)).toPx
            )
        } finally {
            // Runs even if a read throws, so the styled attribute array is always released.
            typedArray.recycle()
        }
        // Rebuilt now that fillColor holds the attribute value; the instance from the field
        // initializer was created while the color was still 0.
        paint = configurePaintObject()
        configPadding()
    }

    private fun setTailOrigin(tailOrigin: Float) {
        this.tailOrigin = tailOrigin
        configPadding()
        invalidate()
    }

    /**
     * Horizontal padding is textPadding on each side, vertical padding is half of it, and
     * tailHeight is added on the side where the tail is drawn. Example: textPadding 16 and
     * tailHeight 10 give top 8 and bottom 18, swapped when flipped.
     */
    private fun configPadding() = if (flipped) {
        setPadding(textPadding, textPadding / 2 + tailHeight, textPadding, textPadding / 2)
    } else {
        setPadding(textPadding, textPadding / 2, textPadding, textPadding / 2 + tailHeight)
    }

    private fun configurePaintObject() = Paint().apply {
        color = fillColor
        style = Paint.Style.FILL
    }

    /**
     * Returns 0 for a layout with no lines.
     */
    private fun getMaxLineWidth(layout: Layout): Float {
        var maxWidth = 0.0f
        val linesCount = layout.lineCount
        for (lineIndex in 0 until linesCount) {
            if (layout.getLineWidth(lineIndex) > maxWidth) {
                maxWidth = layout.getLineWidth(lineIndex)
            }
        }
        return maxWidth
    }

    /**
     * Keeps the height from super but replaces the width with the widest laid-out line, rounded
     * up, plus compound padding, so wrapped text leaves no blank strip. Example: lines of 101.3
     * and 88 px with 16 px padding per side give 102 + 32 = 134.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layout = layout
        if (layout != null) {
            val width: Int =
                ceil(getMaxLineWidth(layout).toDouble()).toInt() + compoundPaddingLeft + compoundPaddingRight
            setMeasuredDimension(width, measuredHeight)
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Body spans the full width and all of the height except tailHeight at the bottom, which
        // the tail fills.
        rect[0F, 0F, width.toFloat()] = (height - tailHeight).toFloat()
        val transform = Matrix()
        path = Path()
        // Path runs clockwise: quadratic curves round the two top corners, the bottom corners stay
        // square, and the tail is a triangle dropping tailHeight below the body with its tip at
        // tailOrigin. The path is only rebuilt here, so it reflects tailOrigin as of the last size
        // change.
        path?.apply {
            moveTo(rect.left, rect.top + cornerRadius)
            quadTo(rect.left, rect.top, rect.left + cornerRadius, rect.top)
            lineTo(rect.right - cornerRadius, rect.top)
            quadTo(rect.right, rect.top, rect.right, rect.top + cornerRadius)
            lineTo(rect.right, rect.bottom)
            lineTo(tailOrigin + tailWidth, rect.bottom)
            lineTo(tailOrigin, rect.bottom + tailHeight)
            lineTo(tailOrigin - tailWidth, rect.bottom)
            lineTo(rect.left, rect.bottom)
            lineTo(rect.left, rect.top + cornerRadius)
            close()
            computeBounds(bounds, true)
        }
        transform.postScale(-1F, 1F, bounds.centerX(), bounds.centerY())
    }

    /**
     * When flipped, the path is mirrored vertically within its own bounds height, putting the tail
     * on top. save/restore keeps that transform away from the text, which super then draws over
     * the shape.
     */
    override fun onDraw(canvas: Canvas) {
        path?.let {
            canvas.save()
            if (flipped) {
                it.computeBounds(bounds, true)
                canvas.translate(0F, bounds.height())
                canvas.scale(1F, -1F)
            } else {
                canvas.scale(1F, 1F)
            }
            canvas.drawPath(it, paint)
            canvas.restore()
        }
        super.onDraw(canvas)
    }

    /**
     * Adds the view to the parent's overlay and fades alpha to 1 over the platform long animation
     * time; alpha is set to 0 first so the fade starts from invisible.
     */
    fun presentView(parentViewGroup: ViewGroup) {
        parentViewGroup.overlay.add(this)
        alpha = 0f
        val objectAnimator =
            ObjectAnimator.ofFloat(this, View.ALPHA, 1F).setDuration(
                resources.getInteger(android.R.integer.config_longAnimTime).toLong()
            )
        objectAnimator.interpolator = AccelerateDecelerateInterpolator()
        objectAnimator.start()
    }

    /**
     * This method hides the view by animating out the alpha transparency
     * and then removing it from the parent view group's overlay
     */
    fun dismissView() {
        val objectAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(this, View.ALPHA, 0F).setDuration(
                resources.getInteger(android.R.integer.config_longAnimTime).toLong()
            )
        objectAnimator.interpolator = AccelerateDecelerateInterpolator()
        val view: HintView = this
        // Removal waits for the fade to end; if the view has no parent by then, nothing is
        // removed.
        objectAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                (parent as ViewGroup?)?.overlay?.remove(view)
            }
        })
        objectAnimator.start()
    }

    /**
     * This method positions the hint view in the correct place, given a
     * view which will act as the hint view's target, by manipulating
     * its left/right/top/bottom values
     *
     * @param parentViewGroup the parent view group the view will be overlaid on
     * @param screenWidth     the current screen width
     */
    fun positionHintView(
        parentViewGroup: ViewGroup,
        screenWidth: Int
    ) {
        // The parent's window y is subtracted from the target's below, so the final position is
        // relative to the parent's top.
        val parentViewWindowLocationCoordinates = intArrayOf(0, 0)
        parentViewGroup.getLocationInWindow(parentViewWindowLocationCoordinates)
        val parentOffsetY = parentViewWindowLocationCoordinates[1]
        targetView?.let {
            val viewWindowLocationCoordinates = intArrayOf(0, 0)
            it.getLocationInWindow(viewWindowLocationCoordinates)
            val theoreticalWidthSpecification =
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            val theoreticalHeightSpecification =
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            // Measures with no constraints so measuredWidth and measuredHeight reflect the text's
            // natural size before the bounds are set.
            measure(theoreticalWidthSpecification, theoreticalHeightSpecification)
            val halfTargetWidth = it.width / 2F
            // X now points at the target's horizontal center.
            viewWindowLocationCoordinates[0] += halfTargetWidth.toInt()
            viewWindowLocationCoordinates[1] -= parentOffsetY
            // Flipped puts the bubble below the target, starting tailHeight above the target's
            // bottom edge. Otherwise it sits above, with its bottom tailHeight below the target's
            // top. extraPadding pushes it further away in both cases.
            if (flipped) {
                viewWindowLocationCoordinates[1] += it.height - tailHeight + extraPadding
            } else {
                viewWindowLocationCoordinates[1] -= measuredHeight - tailHeight + extraPadding
            }
            val hintLeftBound =
                viewWindowLocationCoordinates[0] - (measuredWidth / 2.0).toInt()
            val hintRightBound =
                viewWindowLocationCoordinates[0] + (measuredWidth / 2.0).toInt()
            // Keeps the bubble MINIMUM_PADDING_FROM_SIDE_SCREEN px from each screen edge by
            // sliding it sideways, then moves the tail the other way so the tip stays over the
            // target. Example: center 80 and width 200 give left -20; an overflow of 40 shifts the
            // bubble to 20..220 and the tail origin to 100 - 40 = 60, which is x 80 on screen.
            if (hintLeftBound < MINIMUM_PADDING_FROM_SIDE_SCREEN) {
                val hintLeftBoundOverflow = MINIMUM_PADDING_FROM_SIDE_SCREEN - hintLeftBound
                left = MINIMUM_PADDING_FROM_SIDE_SCREEN
                right = hintRightBound + hintLeftBoundOverflow
                setTailOrigin((measuredWidth / 2).toFloat() - hintLeftBoundOverflow)
            } else if (hintRightBound > screenWidth - MINIMUM_PADDING_FROM_SIDE_SCREEN) {
                val hintRightBoundOverflow = hintRightBound - (screenWidth - MINIMUM_PADDING_FROM_SIDE_SCREEN)
                right = screenWidth - MINIMUM_PADDING_FROM_SIDE_SCREEN
                left = hintLeftBound - hintRightBoundOverflow
                setTailOrigin((measuredWidth / 2).toFloat() + hintRightBoundOverflow)
            } else {
                left = hintLeftBound
                right = hintRightBound
                setTailOrigin((measuredWidth / 2).toFloat())
            }
            // Setting left, right, top and bottom directly places the view, since overlay children
            // are not laid out by their host.
            top = viewWindowLocationCoordinates[1]
            bottom = viewWindowLocationCoordinates[1] + measuredHeight
        }
    }

    companion object {
        /**
         * In px, compared against window x coordinates.
         */
        private const val MINIMUM_PADDING_FROM_SIDE_SCREEN = 20
        /**
         * Inflated without attaching, so the caller adds it through presentView; the layout's root
         * must be a HintView or the cast throws.
         */
        @JvmStatic
        fun createHintView(context: Context, parentViewGroup: ViewGroup) = LayoutInflater
            .from(context)
            .inflate(R.layout.save_bubble, parentViewGroup, false) as HintView
    }
}
