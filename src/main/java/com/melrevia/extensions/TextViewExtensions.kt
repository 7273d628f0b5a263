package com.melrevia.extensions

import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Sets the text appearance of the text view
 * @param [style] the style of the font to use
 * @param [color] optional, -1 if none, if set will color the text with the given color
 */
fun TextView.setStyle(style: Int, color: Int = -1) {
    // The one-argument setTextAppearance exists only from API 23; older devices need the context
    // overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.setTextAppearance(style)
    } else {
        this.setTextAppearance(this.context, style)
    }

    // -1 is the "no colour" marker, so a colour resource with that value cannot be applied.
    if (color != -1) {
        context?.let {
            this.setTextColor(ContextCompat.getColor(it, color))
        }
    }
}

/**
 * Sets a [String] to a TextView and will hide it if the string is either null or empty
 * @param [input] the text to set
 */
fun TextView.setVisibleText(input: String?) = if (input.isNullOrEmpty()) {
    // GONE rather than INVISIBLE, so an empty label takes no layout space.
    this.visibility = View.GONE
} else {
    this.text = input
    this.visibility = View.VISIBLE
}
