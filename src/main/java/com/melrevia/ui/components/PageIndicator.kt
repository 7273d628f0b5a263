/*
 * Draws a row of square dots, one per item in the adapter of an attached ViewPager2, and gives the
 * current page's dot the selected drawable. setViewPager moves the page callback and the adapter
 * observer from any earlier pager to the new one, then rebuilds the dots. The page callback swaps
 * backgrounds between the dot at lastPosition and the newly selected dot. The adapter observer
 * rebuilds every dot whenever the data changes. lastPosition is the state these paths share, and
 * it is only useful while it indexes an existing child.
 */
package com.melrevia.ui.components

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

class PageIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Pager whose adapter sets the dot count; it is null until setViewPager runs, and
     * onPageSelected does nothing while it or its adapter is null.
     */
    private var viewPager: ViewPager2? = null
    /**
     * Index of the dot currently drawn as selected; -1 means none yet, so the first onPageSelected
     * sets a background without clearing one.
     */
    private var lastPosition = -1

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setViewPager(newPager: ViewPager2) {
            // Local copy of the old pager, read before the field is replaced below, so the
            // callbacks are removed from the old pager rather than the new one.
            val viewPager = viewPager
            if (viewPager != null) {
                viewPager.unregisterOnPageChangeCallback(mInternalPageChangeListener)
            }
            if (viewPager != null) {
                viewPager.adapter?.unregisterAdapterDataObserver(dataSetObserver)
            }
            // The observer attaches to whatever adapter newPager has right now; an adapter set on
            // the pager later is not observed here.
            newPager.adapter?.registerAdapterDataObserver(dataSetObserver)
            newPager.registerOnPageChangeCallback(mInternalPageChangeListener)
        this.viewPager = newPager

        // Rebuilds every dot as unselected, then highlights the current page.
        createIndicators()
        mInternalPageChangeListener.onPageSelected(newPager.currentItem)
    }

    /**
     * Removes every dot and adds one unselected dot per adapter item, so 3 items give children
     * 0..2 that match page positions; with no pager, no adapter or zero items the row stays empty,
     * and lastPosition is not touched.
     */
    fun createIndicators() {
        removeAllViews()
        viewPager?.adapter?.itemCount?.let { count ->
            if (count > 0 ) {
                addIndicator(unselectedDrawable)
                for (i in 1 until count) addIndicator(unselectedDrawable)
            }
        }
    }

    /**
     * Each dot is square with the side taken from DEFAULT_INDICATOR_SIZE through toPx, and a
     * margin of half that side, rounded up, on each side; if toPx gave 12.5, the view is 12 wide
     * after toInt and each margin is ceil(6.25) = 7, leaving 14 between neighbours.
     */
    private fun addIndicator(backgroundDrawableId: Int) {
        val view = View(context).apply {
            setBackgroundResource(backgroundDrawableId)
        }
        val (indicatorWidth, indicatorHeight) = DEFAULT_INDICATOR_SIZE.toPx to DEFAULT_INDICATOR_SIZE.toPx
        addView(view, indicatorWidth.toInt(), indicatorHeight.toInt())
        // addView with a width and height uses LinearLayout's default params, so this cast holds;
        // reassigning them below applies the margins.
        val lp = view.layoutParams as LayoutParams
        val leftMargin = kotlin.math.ceil(DEFAULT_INDICATOR_SIZE.toPx.div(2))
        val rightMargin = kotlin.math.ceil(DEFAULT_INDICATOR_SIZE.toPx.div(2))
        lp.leftMargin = leftMargin.toInt()
        lp.rightMargin = rightMargin.toInt()
        view.layoutParams = lp
    }

    private val mInternalPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // getChildAt returns null for an index with no dot, so the safe calls skip positions
        // beyond the dot count instead of failing.
        override fun onPageSelected(position: Int) {
            if (viewPager?.adapter == null) return
            if (lastPosition >= 0) {
                getChildAt(lastPosition)?.setBackgroundResource(unselectedDrawable)
            }
            getChildAt(position)?.setBackgroundResource(selectedDrawable)
            lastPosition = position
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

    }

    private val dataSetObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            // Every data change rebuilds all dots as unselected, resets lastPosition, and then
            // highlights the current page again.
            lastPosition = 0
            createIndicators()
            viewPager?.let { mInternalPageChangeListener.onPageSelected(it.currentItem) }
        }

        // Insertions and removals get the same full rebuild as onChanged, whatever positionStart
        // and itemCount are; setting lastPosition to 0 makes the next onPageSelected re-clear dot
        // 0 before it highlights currentItem.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            lastPosition = 0
            createIndicators()
            viewPager?.let { mInternalPageChangeListener.onPageSelected(it.currentItem) }
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            lastPosition = 0
            createIndicators()
            viewPager?.let { mInternalPageChangeListener.onPageSelected(it.currentItem) }
        }
    }

    private inner class ReverseInterpolator : Interpolator {
        override fun getInterpolation(value: Float): Float {
            return Math.abs(1.0f - value)
        }
    }

    companion object {
        /**
         * Drawable ids live in the companion, so every PageIndicator instance shares the same
         * selected and unselected looks.
         */
        private var selectedDrawable = R.drawable.page_indicator_square_selected
        private var unselectedDrawable = com.melrevia.R.drawable.page_indicator_square_unselected
        private const val DEFAULT_INDICATOR_SIZE = 5f
    }
}
