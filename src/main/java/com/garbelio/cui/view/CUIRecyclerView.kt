package com.garbelio.cui.view

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.garbelio.chat.R
import com.garbelio.cui.view.CUIListAdapter.AvatarViewHolder
import com.garbelio.cui.view.CUIListAdapter.ThinkingViewHolder
import com.garbelio.cui.view.components.CUIAvatarView

/** Recycler view with an icon that will follow a designated focused view. */
class CUIRecyclerView : RecyclerView {

    /**
     * Determines the rate that the recycler view will scroll when selected. Faster scrolling with
     * number is reduced.
     */
    companion object {
        /**
         * Used by calculateSpeedPerPixel as milliseconds per inch; divided by densityDpi it gives
         * ms per pixel, e.g. 125 / 440 dpi ≈ 0.28 ms per pixel.
         */
        private const val MILLISECONDS_PER_INCH_CUI = 125f
    }

    private var springAnimation: SpringAnimation? = null

    /** Reference to the icon that acts like a selector */
    var iconReference: CUIAvatarView? = null

    private var cuiAdapter: CUIListAdapter? = null

    /** View is on screen and we should support animation */
    private var onScreen: Boolean = true

    // Set on the first attach: the listeners stay with the view, so a later attach adds none.
    private var listenersAdded = false

    /** Needed space above the view that the icon will travel to */
    private val offset = resources.getDimensionPixelOffset(R.dimen.a)

    /** Screen positioning for the icon to move off of */
    private val location = IntArray(size = 2)

    constructor(context: Context) : super(context) {
        createLayoutManager()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        createLayoutManager()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        createLayoutManager()
    }

    private fun createLayoutManager() {
        layoutManager = CUIRecyclerViewLayoutManager(context)
        setHasFixedSize(true)
        setItemAnimator(null)
    }

    /**
     * Provides the Y movement for the focused AI element from the provided holder
     * @return The Y value
     */
    private fun currentCUIFocus(): Float =
        if ((cuiAdapter?.itemCount ?: 0) > 0) { // Wait for adapter setup
            // Assume the focus is off screen; only the visible branch below sets this back to
            // true, which the scroll listener uses to choose between springing and snapping.
            onScreen = false
            val focusedPosition = cuiAdapter?.botFocusIndex ?: -1

            val firstVisibleItem = (layoutManager as LinearLayoutManager)
                .findFirstVisibleItemPosition()

            // Focus above the visible range parks the icon above the top edge by the spacing plus
            // its own height, e.g. offset 16 and icon 48 gives -64.
            if (focusedPosition < firstVisibleItem) { // First Hidden
                val iconHeight = iconReference?.height ?: 0
                -(offset.toFloat() + iconHeight)
            } else if (focusedPosition > (layoutManager as LinearLayoutManager)
                    .findLastVisibleItemPosition()
            ) { // Last Hidden
                // Focus below the visible range parks the icon at the list's bottom edge.
                height.toFloat()
            } else { // Find the finished bound of the icon
                onScreen = true

                val holder = findViewHolderForAdapterPosition(focusedPosition)
                (holder as? AvatarViewHolder)
                    ?.let { avatarViewHolder: AvatarViewHolder ->
                        // Thinking holder has a different icon
                        val avatarIcon = when (avatarViewHolder) {
                            is ThinkingViewHolder -> {
                                // Thinking rows lay out their icon under a different id than other
                                // avatar rows.
                                avatarViewHolder.itemView.findViewById<ImageView>(R.id.D)
                            }

                            else -> {
                                avatarViewHolder.itemView.findViewById<ImageView>(R.id.b)
                            }
                        }
                        val iconPosition = avatarViewHolder.getIconPositionRect(avatarIcon)
                            .apply {
                                // Shifts the icon rect from screen coordinates into this view's
                                // coordinates, using the position captured in onSizeChanged.
                                offset(-location[0], -location[1])
                            }

                        (iconPosition.top - offset).toFloat()
                    } ?: 0f // No avatar holder bound at the focused position
            }
        } else {
            // With no items yet the icon rests at translation zero.
            0f
        }

    /** Sets the focused icon to the current index */
    private fun positionCUIIcon() {
        // Cancel first so a running spring cannot overwrite the direct translation set below.
        springAnimation?.cancel()
        springAnimation = null

        iconReference?.translationY = currentCUIFocus()
    }

    private fun positionCUISpring() {
        // A running spring is cancelled first, so only the latest one drives the icon.
        springAnimation?.cancel()
        setSpring(currentCUIFocus())
    }

    /** Sets a basic spring to the icon */
    private fun setSpring(offset: Float) {
        springAnimation = SpringAnimation(
            iconReference!!,
            DynamicAnimation.TRANSLATION_Y,
            offset
        )
            .apply {
                spring.dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
                spring.stiffness = SpringForce.STIFFNESS_MEDIUM
            }

        springAnimation?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (listenersAdded) return
        listenersAdded = true

        addOnScrollListener(
            object : OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    iconReference?.let {
                        if (onScreen) { // Move with list
                            // Shift the icon by the scroll delta so it moves with the content,
                            // then spring toward the recomputed target.
                            it.translationY = it.translationY - dy
                            positionCUISpring()
                        } else { // Follow view
                            // While the focus is off screen the icon snaps to the parked edge
                            // without animation.
                            positionCUIIcon()
                        }
                    }
                }
            }
        )

        addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) { // Keep the list bottom in place when the view shrinks
                // Scroll by the lost height so the content at the bottom stays visible, e.g. when
                // the view shrinks from the keyboard appearing.
                scrollBy(0, oldBottom - bottom)
            } else {
                positionCUIIcon()
            }
        }
    }

    /** Sets location for offscreen math */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Caches this view's screen position for the coordinate shift in currentCUIFocus; it
        // refreshes only on size changes.
        getLocationOnScreen(location)
    }

    /** Resets the position of the icon reference */
    fun resetCUIIconPosition() {
        iconReference?.visibility = View.VISIBLE
        springAnimation?.cancel()

        setSpring(0f)
    }

    /** Handles slow scrolling down */
    fun scrollToLast() {
        adapter?.let { currentAdapter: Adapter<*> ->
            if (currentAdapter.itemCount > 0) {
                layoutManager?.smoothScrollToPosition(
                    this,
                    null,
                    currentAdapter.itemCount - 1
                )
            }
        }
    }

    inner class CUIRecyclerViewLayoutManager(
        private val mContext: Context
    ) : LinearLayoutManager(mContext) {

        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State?,
            position: Int
        ) {
            val smoothScroller = object : LinearSmoothScroller(mContext) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return MILLISECONDS_PER_INCH_CUI / displayMetrics.densityDpi
                }

                override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                    // Delegate to the layout manager so the scroller knows the scroll direction
                    // toward the target.
                    return this@CUIRecyclerViewLayoutManager.computeScrollVectorForPosition(
                        targetPosition
                    )
                }
            }

            smoothScroller.setTargetPosition(position)
            startSmoothScroll(smoothScroller)
        }
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        super.setAdapter(adapter)
        // Non-CUIListAdapter adapters leave this null, which makes icon focus tracking return
        // zero.
        cuiAdapter = adapter as? CUIListAdapter
    }
}
