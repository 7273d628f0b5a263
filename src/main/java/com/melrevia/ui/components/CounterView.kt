package com.melrevia.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Badge showing a count, hidden while the count is zero.
 */
class CounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var number: Int = 0
        set(value) {
            field = value
            text = value.toString()
            visibility = if (value > 0) VISIBLE else GONE
        }
}
