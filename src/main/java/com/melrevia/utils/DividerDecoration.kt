/*
 * Draws a divider under each attached RecyclerView child whose adapter position the predicate
 * accepts, spanning the list width inside its horizontal padding.
 */
package com.melrevia.utils

import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(
        private val dividerDrawable: Drawable,
        private val height: Int,
        private val shouldDraw: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * onDrawOver runs after the children are drawn, so dividers paint over item content.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        var top: Int
        var bottom: Int

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // The position can be RecyclerView.NO_POSITION (-1) for a child being removed, so the
            // predicate must cope with it.
            if (shouldDraw(position)) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider starts at the child's bottom edge plus its margin and is height
                // tall.
                top = child.bottom + params.bottomMargin
                // For example, a child bottom of 200, a margin of 8 and a height of 2 give
                // vertical bounds 208 to 210.
                bottom = top + height
                dividerDrawable.setBounds(left, top, right, bottom)
                dividerDrawable.draw(c)
            }
        }
    }
}
