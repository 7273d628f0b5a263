/*
 * Draws a horizontal row of small dot views, one for each item of a ViewPager2 adapter, and
 * animates the dot for the selected page. setViewPager moves a page-change callback and an adapter
 * observer from the old pager to the new one, then replays the current page. The dots themselves
 * are built only when the adapter reports onChanged. After that, each page selection gives the
 * previous dot the unselected background with the reversed animation, and gives the new dot the
 * selected background with the forward animation.
 */
package com.melrevia.ui.components

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Interpolator
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melrevia.R
import com.melrevia.model.toPx

class LegacyPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_INDICATOR_SIZE = 5
        /**
         * These resource IDs sit in the companion object, so every indicator instance in the
         * process reads the same pair.
         */
        private var selectedDrawable = R.drawable.page_indicator_circle_selected
        private var unselectedDrawable = R.drawable.page_indicator_circle_unselected
    }

    private var viewPager: ViewPager2? = null
    /**
     * Child index of the dot currently shown as selected; -1 means no dot has been selected yet.
     */
    private var lastPosition = -1
    /**
     * Each animator targets one view at a time, so every call site stops any running run before
     * pointing the animator at another dot.
     */
    private var animatorSelected: Animator
    private var animatorUnselected: Animator

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (viewPager?.adapter == null) return
            for (i in listOf(animatorSelected, animatorUnselected)) {
                if (i.isRunning) {
                    // Calling end() first snaps the old target to its final values, so a dot is
                    // never left frozen halfway through its animation.
                    i.end()
                    i.cancel()
                }
            }
            if (lastPosition >= 0) {
                getChildAt(lastPosition)?.let { currentIndicator ->
                    currentIndicator.setBackgroundResource(unselectedDrawable)
                    animatorUnselected.setTarget(currentIndicator)
                    animatorUnselected.start()
                }
            }
            // getChildAt returns null for an index outside the children, so before any dots exist
            // this only records the position.
            getChildAt(position)?.let { selectedIndicator ->
                selectedIndicator.setBackgroundResource(selectedDrawable)
                animatorSelected.setTarget(selectedIndicator)
                animatorSelected.start()
            }
            lastPosition = position
        }

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }
    }

    private val dataSetObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            // Rebuilding gives every indicator a fresh background, so the tracked position is
            // set to the current item rather than left pointing at a removed child.
            lastPosition = viewPager?.currentItem ?: -1
            createIndicators()
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        animatorSelected = AnimatorInflater.loadAnimator(context, R.animator.page_indicator_animator)
        // Loaded from the same animator resource as the selected animator, but the interpolator
        // plays it from end to start.
        animatorUnselected = AnimatorInflater.loadAnimator(context, R.animator.page_indicator_animator).apply {
            interpolator = ReverseInterpolator()
        }
    }

    fun setViewPager(newPager: ViewPager2) {
        // Unregistering from the old pager first stops its page events and data changes from still
        // driving this view.
        viewPager?.unregisterOnPageChangeCallback(pageChangeListener)
        viewPager?.adapter?.unregisterAdapterDataObserver(dataSetObserver)
        // Only the adapter present at this moment is observed; the observer is not moved to an
        // adapter that is attached to the pager later.
        newPager.adapter?.registerAdapterDataObserver(dataSetObserver)
        newPager.registerOnPageChangeCallback(pageChangeListener)
        viewPager = newPager
        // Syncs the highlight to the pager's current page straight away instead of waiting for the
        // next page change.
        pageChangeListener.onPageSelected(newPager.currentItem)
    }

    private fun createIndicators() {
        removeAllViews()
        viewPager?.adapter?.itemCount?.let {
            // Because let is inline, this return leaves createIndicators entirely, so an empty
            // adapter leaves the row empty.
            if (it <= 0) return
            val currentIndex = viewPager?.currentItem
            for (i in 0 until it) {
                // For example, with itemCount 3 and currentItem 1, the dots are added as
                // unselected, selected, unselected.
                if (currentIndex == null || currentIndex != i) {
                    addIndicator(unselectedDrawable, animatorUnselected)
                } else {
                    addIndicator(selectedDrawable, animatorSelected)
                }
            }
        }
    }

    private fun addIndicator(backgroundDrawableId: Int, animator: Animator) {
        // Ending the shared animator on every add finishes the previous dot instantly, so only the
        // last dot added for each animator visibly animates.
        if (animator.isRunning) {
            animator.end()
            animator.cancel()
        }
        val imageView = View(context)
        imageView.setBackgroundResource(backgroundDrawableId)
        val indicatorSize = DEFAULT_INDICATOR_SIZE.toPx
        addView(imageView, indicatorSize, indicatorSize)
        val params = imageView.layoutParams as LayoutParams
        // Both margins equal the dot size, so two neighbouring dots sit two dot widths apart.
        params.leftMargin = indicatorSize
        params.rightMargin = indicatorSize
        imageView.layoutParams = params
        animator.setTarget(imageView)
        animator.start()
    }

    // Runs the animation backwards, used for the deselect transition
    private inner class ReverseInterpolator : Interpolator {
        /**
         * Maps 0 to 1, 0.25 to 0.75 and 1 to 0, so the animation runs backwards.
         */
        override fun getInterpolation(value: Float): Float = kotlin.math.abs(1.0f - value)
    }
}
