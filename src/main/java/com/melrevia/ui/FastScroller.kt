/*
 * Vertical fast-scroll widget for a RecyclerView: a draggable thumb and a label bubble, inflated
 * from a layout and attached by setRecyclerView. Dragging on the thumb turns the finger's y into
 * an adapter position, scrolls there and shows the bubble with text from the Callback. Lifting the
 * finger posts BubbleHider, which fades the bubble out after a delay. In the other direction,
 * ScrollListener turns the list's first visible position into a fraction of scrollerHeight and
 * moves the thumb and bubble through setPosition. FastScrollerBehaviour keeps the widget's top
 * padding at the AppBarLayout's bottom inside a CoordinatorLayout.
 */
package com.melrevia.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.melrevia.R
import kotlin.math.ceil

class FastScroller @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
 : LinearLayout(context, attrs, defStyleAttr) {
    private val bubble: TextView
    private val thumb: View

    private var appBar: AppBarLayout? = null
    private var recyclerView: RecyclerView? = null
    private var callback: Callback? = null
    // Height from the last onSizeChanged; it stays 0 until first layout, and both position
    // mappings divide by it.
    private var scrollerHeight = 0
    // Only the hide animation is stored here, so a new touch can cancel a fade-out in progress;
    // the show animation is never stored or cancelled.
    private var currentAnimator: AnimatorSet? = null

    private val bubbleHider = BubbleHider()
    private val scrollListener = ScrollListener()

    init {
        orientation = HORIZONTAL
        clipChildren = false

        LayoutInflater.from(context).inflate(R.layout.fast_scroller, this)

        bubble = findViewById(R.id.fast_scroller_bubble)
        bubble.visibility = View.INVISIBLE

        thumb = findViewById<ImageView>(R.id.fast_scroller_thumb)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrollerHeight = h
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // A down is taken only in the right 40% of the view and vertically within the thumb;
            // any other down falls through to super, so no drag starts from it.
            MotionEvent.ACTION_DOWN -> if (event.x > width * 0.6 && event.y > thumb.y && event.y < thumb.y + thumb.height) {
                currentAnimator?.cancel()
                // Cancelling the fade and the pending hide keeps the bubble up while the finger is
                // down.
                handler.removeCallbacks(bubbleHider)

                if (bubble.visibility == View.INVISIBLE)
                    showBubble()

                setRecyclerViewPosition(event.y)

                appBar?.setExpanded(false, true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                currentAnimator?.cancel()
                handler.removeCallbacks(bubbleHider)

                if (bubble.visibility == View.INVISIBLE)
                    showBubble()

                setRecyclerViewPosition(event.y)
                return true
            }
            MotionEvent.ACTION_UP -> {
                // The bubble stays for HANDLE_HIDE_DELAY ms after release before it fades.
                handler.postDelayed(bubbleHider, HANDLE_HIDE_DELAY)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    fun setRecyclerView(recyclerView: RecyclerView, appBar: AppBarLayout?, callback: Callback? = null) {
        this.recyclerView = recyclerView
        this.appBar = appBar
        this.callback = callback
        // The listener keeps the thumb in step with scrolling that does not come from this widget.
        recyclerView.addOnScrollListener(scrollListener)
    }

    private fun setRecyclerViewPosition(y: Float) {
        recyclerView?.let {
            val itemCount = it.adapter?.itemCount ?: 0
            // Finger fraction times item count, rounded up: y 150 on a 300 px scroller with 10
            // items gives ceil(0.5 * 10) = 5, and y 300 gives 10, which the clamp turns into 9.
            val selected = ceil((y / scrollerHeight).toDouble() * itemCount).toInt()
            val clampedSelected = getValueInRange(0, itemCount - 1, selected)
            it.scrollToPosition(clampedSelected)
            callback?.let { cb ->
                bubble.text = cb.scrollerLabel(clampedSelected)
            }
        }
    }

    // The lower bound is applied first and the upper bound second, so when max is below min the
    // result is max.
    private fun getValueInRange(min: Int, max: Int, value: Int): Int {
        val minimum = Math.max(min, value)
        return Math.min(minimum, max)
    }

    private fun setPosition(y: Float) {
        val position = y / scrollerHeight
        val bubbleHeight = bubble.height
        // The bubble sits one thumb height above the thumb's track and is clamped to stay that far
        // above the bottom: with scrollerHeight 1000, bubble 100, thumb 50 and position 0.5, it
        // lands at 450 - 50 = 400.
        bubble.y = getValueInRange(0, scrollerHeight - bubbleHeight - thumb.height, (position * (scrollerHeight - bubbleHeight) - thumb.height).toInt()).toFloat()
        val thumbHeight = thumb.height
        // The thumb travels over scrollerHeight minus its own height so it never leaves the view;
        // in the same example it sits at 475.
        thumb.y = getValueInRange(0, scrollerHeight - thumbHeight, (position * (scrollerHeight - thumbHeight)).toInt()).toFloat()
    }

    private fun showBubble() {
        // Both showing and hiding do nothing without a Callback, so the bubble stays invisible if
        // none was given.
        callback?.let {
            val scalerSet = AnimatorSet()
            // Pivot at the bottom-right corner, so the bubble grows from and shrinks toward that
            // corner.
            bubble.pivotX = bubble.width.toFloat()
            bubble.pivotY = bubble.height.toFloat()
            bubble.visibility = View.VISIBLE
            val scaleX = ObjectAnimator.ofFloat(bubble, SCALE_X, 0f, 1f).setDuration(HANDLE_ANIMATION_DURATION)
            val scaleY = ObjectAnimator.ofFloat(bubble, SCALE_Y, 0f, 1f).setDuration(HANDLE_ANIMATION_DURATION)
            val alpha = ObjectAnimator.ofFloat(bubble, ALPHA, 0f, 1f).setDuration(HANDLE_ANIMATION_DURATION)
            scalerSet.playTogether(scaleX, scaleY, alpha)
            scalerSet.start()
        }
    }

    private fun hideBubble() {
        callback?.let {
            val scalerSet = AnimatorSet()
            bubble.pivotX = bubble.width.toFloat()
            bubble.pivotY = bubble.height.toFloat()
            val scaleX = ObjectAnimator.ofFloat(bubble, SCALE_X, 1f, 0f).setDuration(HANDLE_ANIMATION_DURATION)
            val scaleY = ObjectAnimator.ofFloat(bubble, SCALE_Y, 1f, 0f).setDuration(HANDLE_ANIMATION_DURATION)
            val alpha = ObjectAnimator.ofFloat(bubble, ALPHA, 1f, 0f).setDuration(HANDLE_ANIMATION_DURATION)
            scalerSet.playTogether(scaleX, scaleY, alpha)
            scalerSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Ending or cancelling both make the bubble invisible again, which lets the
                    // INVISIBLE checks in onTouchEvent replay showBubble after a cancelled fade.
                    bubble.visibility = View.INVISIBLE
                    currentAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    bubble.visibility = View.INVISIBLE
                    currentAnimator = null
                }
            })
            scalerSet.start()
            currentAnimator = scalerSet
        }
    }

    public fun interface Callback {
        /**
         * Gives the bubble text for an adapter position; a null result is set on the TextView as
         * it is.
         */
        fun scrollerLabel(forPosition: Int): String?
    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            // offset is the layout position of the first attached child, and extent adds the
            // number of attached children to it.
            var offset = rv.getChildLayoutPosition(rv.getChildAt(0))
            val extent = offset + rv.childCount
            val range = rv.adapter?.itemCount ?: 0
            // Snap to the last item once the end of the list is reached
            if (offset != 0 && extent == range - 1) { offset = range - 1 }
            // Example: 100 items with the first visible at 25 gives 0.25, so setPosition receives
            // a quarter of scrollerHeight.
            val ratio = offset / range.toFloat()

            setPosition(scrollerHeight * ratio)
        }
    }

    // Posted on ACTION_UP and removed by the next down or move on the thumb, so a fresh drag keeps
    // the bubble shown.
    private inner class BubbleHider: Runnable {
        override fun run() {
            hideBubble()
        }
    }

    companion object {
        /**
         * Milliseconds for the bubble's scale-and-fade, both in and out.
         */
        private const val HANDLE_ANIMATION_DURATION: Long = 100
        private const val HANDLE_HIDE_DELAY: Long = 1000

        private const val SCALE_X = "scaleX"
        private const val SCALE_Y = "scaleY"
        private const val ALPHA = "alpha"
    }

    // Re-runs on each AppBarLayout change and sets the child's top padding to the bar's bottom
    // edge, so the scroller stays below the bar as it collapses.
    public class FastScrollerBehaviour(context: Context, attrs: AttributeSet? = null) : CoordinatorLayout.Behavior<LinearLayout>(context, attrs) {
        override fun layoutDependsOn(parent: CoordinatorLayout, child: LinearLayout, dependency: View): Boolean {
            return dependency is AppBarLayout
        }

        override fun onDependentViewChanged(parent: CoordinatorLayout, child: LinearLayout, dependency: View): Boolean {
            return if (dependency is AppBarLayout) {
                child.setPadding(child.paddingLeft, dependency.bottom, child.paddingRight, child.paddingBottom)
                // Returning true tells CoordinatorLayout that the child's layout changed.
                true
            } else {
                false
            }
        }
    }
}
