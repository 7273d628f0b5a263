/*
 * Builds an ArrayAdapter whose drop-down list puts a zero-size, GONE view in place of the item at
 * hidingItemIndex, so that item can appear in the closed spinner while the open list leaves it
 * out.
 */
package com.melrevia.ui.components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import com.melrevia.R

class SDArrayAdapter<T> @JvmOverloads constructor(
    context: Context,
    @LayoutRes resource: Int = R.layout.spinner_item_layout,
    objects: List<T>,
    private val hidingItemIndex: Int = 0,
    val titleText: String
) : ArrayAdapter<T>(context, resource, objects) {

    private val dummyView: AppCompatTextView

    init {
        // A single view is shared for the hidden position; zero height and zero AbsListView params
        // make the list give it no space.
        dummyView = AppCompatTextView(context).apply {
            height = 0
            visibility = View.GONE
            layoutParams = AbsListView.LayoutParams(0, 0)
        }
    }

    /**
     * Passing null as convertView makes the superclass inflate a fresh row, so the shared
     * dummyView is never reused as an ordinary item.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        if (position == hidingItemIndex) dummyView else super.getDropDownView(position, null, parent)
}
