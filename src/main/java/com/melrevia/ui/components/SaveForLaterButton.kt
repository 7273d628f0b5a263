/*
 * Check box that draws one of two vector icons for its checked state instead of the standard
 * button, and flips between them with a two-stage turn around the vertical axis. toggle rotates
 * the view from 0 to 90 degrees, only then changes the checked state and redraws, and then rotates
 * from 90 to 180 so the new icon shows as the view turns back into sight.
 */
package com.melrevia.ui.components

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.melrevia.R
import com.melrevia.model.toPx

/**
 * Save for later button with rotational animation.
 */
@Suppress("UNUSED")
class SaveForLaterButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatCheckBox(context, attrs, defStyleAttr) {
    private val checkedDrawable: VectorDrawableCompat?
    private val unCheckedDrawable: VectorDrawableCompat?

    init {
        checkedDrawable =
            VectorDrawableCompat.create(context.resources, R.drawable.ic_save_for_later_alt, null)
        unCheckedDrawable =
            VectorDrawableCompat.create(context.resources, R.drawable.ic_saved_inactive, null)

        isClickable = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Both icons are fitted to the size on every measure and inset by 2.toPx on each side, so
        // they follow the current view size.
        checkedDrawable?.setBounds(0, 0, measuredWidth, measuredHeight)
        checkedDrawable?.bounds?.inset(2.toPx, 2.toPx)
        unCheckedDrawable?.setBounds(0, 0, measuredWidth, measuredHeight)
        unCheckedDrawable?.bounds?.inset(2.toPx, 2.toPx)
    }

    override fun toggle() {
        val animator = ObjectAnimator.ofFloat(this, "rotationY", 0F, 90F)
        animator.duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        animator.interpolator = AccelerateInterpolator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // The state changes at the 90-degree midpoint, when the view is edge-on, hiding
                // the icon swap; calling the base toggle here does not start the animation again.
                super@SaveForLaterButton.toggle()
                invalidate()
                val finishAnimation =
                    ObjectAnimator.ofFloat(animator.target, "rotationY", 90F, 180F)
                finishAnimation.duration =
                    resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                finishAnimation.interpolator = DecelerateInterpolator()
                finishAnimation.start()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
        animator.start()
    }

    /**
     * super.onDraw is not called, so only the current state's icon is painted and the base class
     * draws no text or button.
     */
    override fun onDraw(canvas: Canvas) {
        if (isChecked) {
            checkedDrawable?.draw(canvas)
        } else {
            unCheckedDrawable?.draw(canvas)
        }
    }
}
