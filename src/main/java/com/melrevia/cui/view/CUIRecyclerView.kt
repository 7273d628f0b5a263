/*
 * Keeps a separate avatar view, iconReference, level with the adapter's focus row while this list
 * scrolls and resizes. On scroll, the icon first moves by the scroll delta and then springs toward
 * the row's recomputed icon position. On a layout change, the list either scrolls to make up for
 * lost height or snaps the icon into place. currentCUIFocus works out the target translation from
 * the cached screen location and the visible item range. It also sets onScreen, which the next
 * scroll event reads. The inner layout manager makes smooth scrolls slower by using a fixed
 * milliseconds-per-inch value.
 */
package com.melrevia.cui.view

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.melrevia.R
import com.melrevia.cui.view.components.CUIAvatarView

class CUIRecyclerView : RecyclerView {
    constructor(context: Context) : super(context) {
        createLayoutManager()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        createLayoutManager()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        createLayoutManager()
    }

    private var cuiAdapter: CUIListAdapter? = null
    var iconReference: CUIAvatarView? = null
    private val offset = resources.getDimensionPixelOffset(R.dimen.cui_top_margin)
    private var springAnimation: SpringAnimation? = null
    private val location: IntArray = IntArray(2)
    /**
     * Written by currentCUIFocus: true when the focus row is within the visible range. On the next
     * scroll it decides whether the icon follows with a spring or snaps straight to its target.
     */
    private var onScreen: Boolean = true

    // Set on the first attach: the listeners stay with the view, so a later attach adds none.
    private var listenersAdded = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (listenersAdded) return
        listenersAdded = true

        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                iconReference?.let {
                    if (onScreen) {
                        // Shifting by dy keeps the icon moving with the content at once, so the
                        // spring starts from the scrolled position and not from a stale one.
                        it.translationY -= dy
                        positionCUISpring()
                    } else {
                        positionCUIIcon()
                    }
                }
            }
        })
        addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                // When the view gets shorter, the content scrolls by the lost height so the bottom
                // rows stay put. For example, bottom 1800 to 1200 scrolls by 600. Any other change
                // snaps the icon instead.
                if (bottom < oldBottom) {
                    scrollBy(0, oldBottom - bottom)
                } else {
                    positionCUIIcon()
                }
            }
        })
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        // Adapters of any other type leave cuiAdapter null, and currentCUIFocus then returns 0.
        cuiAdapter = adapter as? CUIListAdapter
    }

    private fun createLayoutManager() {
        // Every constructor calls this, so the custom scroll speed applies even if no layout
        // manager is given later.
        layoutManager = CUIRecyclerViewLayoutManager(context)
        setHasFixedSize(true)
        itemAnimator = null
    }

    // cache this view's on-screen position, used to translate icon positions into local coordinates
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // location is refreshed only here, so icon positions are converted with the on-screen
        // position from the last size change.
        getLocationOnScreen(location)
    }

    /**
     * Returns the icon's translationY. Focus above the first visible row gives -(offset + icon
     * height): with offset 16 and height 48 that is -64, just above the top. Focus below the last
     * visible row gives the list height, just past the bottom. A visible row gives its icon's top
     * in local coordinates minus offset. No adapter, no items, or no matching view holder gives 0.
     */
    private fun currentCUIFocus(): Float {

        cuiAdapter?.apply {
            if (itemCount > 0) {
                onScreen = false
                val cuiPos = botFocusIndex
                if (cuiPos < (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()) {
                    // if off top of screen, position above first point
                    return -(offset + (iconReference?.height?.toFloat() ?: 0.0f))
                } else if (cuiPos > (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()) {
                    //if below the bottom, place at bottom, off the screen
                    return height.toFloat()
                } else {
                    // Set before the lookup, so a visible but unbound row still counts as on
                    // screen while the method returns 0.
                    onScreen = true
                    findViewHolderForAdapterPosition(cuiPos)?.let {
                        (it as? CUIListAdapter.AvatarViewHolder)?.let { avatarViewHolder ->
                            val icon =
                                if (avatarViewHolder is CUIListAdapter.ThinkingViewHolder) {
                                    it.itemView.findViewById<ImageView>(uk.co.very.myvery.R.id.icon_cui_think)
                                } else {
                                    it.itemView.findViewById<ImageView>(uk.co.very.myvery.R.id.icon_cui)
                                }
                            return avatarViewHolder.getIconPositionRect(icon).apply {
                                // Subtracting the cached screen location turns the rect into
                                // coordinates relative to this view.
                                offset(-location[0], -location[1])
                            }.top.toFloat() - offset
                        }
                    }
                }
            }
        }
        return 0.0f
    }

    private fun positionCUIIcon() {
        // Cancelling and clearing the spring stops a running animation from overwriting the
        // snapped value.
        springAnimation?.cancel()
        springAnimation = null
        iconReference?.let { it.translationY = currentCUIFocus() }
    }

    private fun positionCUISpring() {
        springAnimation?.cancel()
        val to = currentCUIFocus()
        setSpring(to = to)
    }

    fun resetCUIIconPosition() {
        iconReference?.visibility = View.VISIBLE
        springAnimation?.cancel()
        // Springs the icon back to translation 0 and makes it visible again.
        setSpring(to = 0f)
    }

    private fun setSpring(
        to: Float,
    ) {
        val translationY: FloatPropertyCompat<View> = DynamicAnimation.TRANSLATION_Y
        // The spring animates translationY from its current value to the target with a low bounce
        // and medium stiffness.
        springAnimation = SpringAnimation(iconReference!!, translationY, to).apply {
            spring.dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
            spring.stiffness = SpringForce.STIFFNESS_MEDIUM
        }
            .apply {
                start()
            }
    }

    fun scrollToLast() {
        this.adapter?.let {
            if (it.itemCount > 0) {
                // Goes through CUIRecyclerViewLayoutManager, so the scroll runs at the slower
                // custom speed. An empty adapter does nothing.
                layoutManager?.smoothScrollToPosition(this, null, it.itemCount - 1)
            }
        }
    }

    /**
     * Allows control over the speed that the [CUIRecyclerView] scrolls to position
     */
    inner class CUIRecyclerViewLayoutManager(private val mContext: Context) : LinearLayoutManager(mContext) {
        override
        fun smoothScrollToPosition(recyclerView: RecyclerView, state: State?, position: Int) {
            val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(mContext) {
                override
                fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                    return this@CUIRecyclerViewLayoutManager.computeScrollVectorForPosition(targetPosition)
                }

                override
                protected fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // Time per pixel is 125 / densityDpi ms. At 420 dpi that is about 0.30 ms, so
                    // 1000 px takes roughly 298 ms.
                    return MILLISECONDS_PER_INCH_CUI / displayMetrics.densityDpi
                }
            }
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }

    companion object {
        private const val MILLISECONDS_PER_INCH_CUI = 125f
    }
}
