/*
 * Acts as a call-to-action button that centres a text label and overlays an indeterminate progress
 * animation, switching between the two through loading. init reads fuseMode from the first
 * PrimaryCTAButton styleable attribute, defaulting to true. fuseMode picks the background and
 * decides whether the spinner replaces the label in the centre or sits at the right edge beside a
 * still-visible label. onMeasure sizes the view to the larger of label and spinner plus padding,
 * with button_min_height as the minimum height. onLayout centres the label and places the spinner.
 * The loading setter touches tv and iv, so it only works once init has created them.
 */
package com.melrevia.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.melrevia.R
import com.melrevia.model.toPx

class PrimaryCTAButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Side of the square spinner in pixels; it also acts as a floor for the content width and
     * height in onMeasure.
     */
    private val animationSize =
        resources.getDimensionPixelSize(R.dimen.cta_button_animation_size)
    private lateinit var tv: TextView
    private lateinit var iv: ImageView
    private var animation: AnimatedVectorDrawableCompat? = null
    private var fuseMode = false
    /**
     * Setting true disables the button, starts the animation and shows the spinner, hiding the
     * label only in fuse mode; setting false shows the label, re-enables, stops the animation and
     * hides the spinner, overwriting any isEnabled set elsewhere.
     */
    var loading = false
        set(value) {
            field = value
            if (value) {
                if (fuseMode) {
                    tv.visibility = View.INVISIBLE
                }
                isEnabled = false
                animation?.start()
                iv.visibility = View.VISIBLE
            } else {
                tv.visibility = View.VISIBLE
                isEnabled = true
                animation?.stop()
                iv.visibility = View.INVISIBLE
            }
        }

    init {
        // The label is built with the button's own attrs plus the fuse_m_text style, and the white
        // colour set afterwards takes precedence; both children are made non-clickable so taps
        // reach this ViewGroup.
        tv = TextView(context, attrs, 0, R.style.fuse_m_text).apply {
            setTextColor(ContextCompat.getColor(context, R.color.white))
            setClickable(false)
            gravity = Gravity.CENTER
        }
        iv = ImageView(context, attrs).apply {
            setClickable(false)
        }
        // Read the custom XML attributes
        context.theme.obtainStyledAttributes(attrs, R.styleable.PrimaryCTAButton, 0, 0).apply {
            try {
                // Reads the attribute by index 0 of the styleable, and the finally block recycles
                // the TypedArray even if the read throws.
                fuseMode = getBoolean(0, true)
            } finally {
                recycle()
            }
        }
        tv.id = View.NO_ID
        iv.id = View.NO_ID
        addView(tv)
        addView(iv)
        // Runs the setter now that both children exist, so the button starts enabled with the
        // label shown and the spinner hidden; animation is still null here, so stop is skipped.
        loading = false
        // Both styles install the same spinner drawable and differ only in background; the rest of
        // fuseMode's effect is in the loading setter and onLayout.
        if (fuseMode) {
            styleWithFuse()
        } else {
            styleWithOldDesign()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Measure the children
        for (v in children) {
            // Children get the button's own specs unchanged, so under an EXACTLY spec the label
            // may measure as wide as the button; onLayout still centres it.
            v.measure(widthMeasureSpec, heightMeasureSpec)
        }

        // always match the content, but not less than min height
        var h = kotlin.math.max(
            kotlin.math.max(tv.measuredHeight, animationSize) + paddingTop + paddingBottom,
            resources.getDimensionPixelSize(R.dimen.button_min_height)
        )
        // Example: a label of 120 by 40, a spinner of 48, padding of 16 on every side and a
        // minimum height of 56 give h = max(48 + 32, 56) = 80 and w = 120 + 32 = 152.
        var w = kotlin.math.max(tv.measuredWidth, animationSize) + paddingLeft + paddingRight

        // Get the measurement specs passed from the parent, if any
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // AT_MOST caps the content size at the parent's limit, EXACTLY takes the limit as is, and
        // UNSPECIFIED keeps the content size.
        when (widthMode) {
            MeasureSpec.AT_MOST -> w = kotlin.math.min(w, widthSize)
            MeasureSpec.EXACTLY -> w = widthSize
        }
        when (heightMode) {
            MeasureSpec.AT_MOST -> h = kotlin.math.min(h, heightSize)
            MeasureSpec.EXACTLY -> h = heightSize
        }
        setMeasuredDimension(w, h)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are positioned on every layout pass, so a new label after setText is
        // re-centred even when the bounds stay the same.
        val w = r - l
        val centerW = w / 2
        val centerH = (b - t) / 2
        val tvLeft = centerW - tv.measuredWidth / 2
        val tvTop = centerH - tv.measuredHeight / 2
        tv.layout(
            tvLeft,
            tvTop,
            tvLeft + tv.measuredWidth,
            tvTop + tv.measuredHeight
        )
        // In fuse mode the spinner is centred where the hidden label sits; otherwise it is
        // right-aligned, with 10 passed through toPx as the gap to the right edge.
        val ivLeft = if (fuseMode) centerW - animationSize / 2 else w - animationSize - 10.toPx
        val ivTop = centerH - animationSize / 2
        iv.layout(
            ivLeft,
            ivTop,
            ivLeft + animationSize,
            ivTop + animationSize
        )
    }

    /**
     * Only the label changes; the loading state and spinner are left as they are.
     */
    fun setText(@StringRes text: Int) {
        tv.setText(text)
    }

    fun setText(text: String) {
        tv.setText(text)
    }

    /**
     * Shares the spinner drawable with styleWithFuse and differs only in the background drawable.
     */
    private fun styleWithOldDesign() {
        background = ContextCompat.getDrawable(context, R.drawable.button_background_prompt)
        animation = AnimatedVectorDrawableCompat.create(
            context,
            R.drawable.progress_indeterminate_anim_medium_material
        )
        iv.setImageDrawable(animation)
    }

    private fun styleWithFuse() {
        background = ContextCompat.getDrawable(context, R.drawable.fuse_button_background_prompt)
        animation = AnimatedVectorDrawableCompat.create(
            context,
            R.drawable.progress_indeterminate_anim_medium_material
        )
        iv.setImageDrawable(animation)
    }
}
