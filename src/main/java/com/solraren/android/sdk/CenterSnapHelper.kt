package com.solraren.android.sdk

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView.LayoutManager

/**
 * SnapHelper which snaps to the child picked by [findCenterView].
 */
internal class CenterSnapHelper : LinearSnapHelper() {
    private var horizontalHelper: OrientationHelper? = null
    private var verticalHelper: OrientationHelper? = null

    /**
     * Finds the child whose position, as measured by [helper], is the closest to the layout's reference position.
     *
     * @param layoutManager the attached LayoutManager.
     * @param helper The relevant OrientationHelper for the attached LayoutManager.
     *
     * @return The closest child, or null if the layout has no child.
     */
    fun findCenterView(layoutManager: LayoutManager, helper: OrientationHelper): View? {
        val childCount: Int = layoutManager.childCount
        if (childCount == 0) {
            return null
        }

        var closestChild: View? = null
        // The reference position is the sum of the padded start and end, twice the layout's
        // centre, compared with the sum of each child's start and end.
        val center: Int = helper.startAfterPadding + helper.endAfterPadding
        var absClosest = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val child: View? = layoutManager.getChildAt(i)
            // Each child's position is measured with the same helper as the reference, so the
            // distances can be compared.
            val childCenter: Int = (
                helper.getDecoratedStart(child) +
                    helper.getDecoratedEnd(child)
                )
            val absDistance: Int = Math.abs(childCenter - center)

            // The strict less-than keeps the first child on a tie, so among equally distant
            // children the lowest index wins.
            if (absDistance < absClosest) {
                absClosest = absDistance
                closestChild = child
            }
        }
        return closestChild
    }

    override fun findSnapView(layoutManager: LayoutManager?): View? {
        return layoutManager?.let {
            when {
                // Vertical scrolling is checked first, so a layout that scrolls both ways snaps
                // vertically.
                it.canScrollVertically() -> {
                    // The helper is rebuilt when the layout manager changes, so one bound to a
                    // detached manager is never reused.
                    if (verticalHelper == null || verticalHelper?.layoutManager != it) {
                        verticalHelper = OrientationHelper.createVerticalHelper(it)
                    }

                    findCenterView(it, verticalHelper!!)
                }
                it.canScrollHorizontally() -> {
                    if (horizontalHelper == null || horizontalHelper?.layoutManager != it) {
                        horizontalHelper = OrientationHelper.createHorizontalHelper(it)
                    }

                    findCenterView(it, horizontalHelper!!)
                }
                else -> null
            }
        }
    }
}
