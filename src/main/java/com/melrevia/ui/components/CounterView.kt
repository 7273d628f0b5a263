/*
 * Keeps a count and mirrors it into the child count_text, which must already be inside this layout
 * when number is first set. A zero or negative count hides the whole badge.
 */
package com.melrevia.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.melrevia.R

/**
 * Badge showing a count, hidden while the count is zero: a holder of the count text (count_text),
 * so that it keeps its own size and place wherever the holder is added.
 */
class CounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var number: Int = 0
        set(value) {
            field = value
            findViewById<TextView>(R.id.count_text).text = value.toString()
            visibility = if (value > 0) VISIBLE else GONE
        }
}
