/*
 * Text view with the same drawable-state rules as SDStatedSpinner, so a title sharing its
 * StatesManager shows the open or invalid state together with it.
 */
package com.melrevia.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class SDStatedTextView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.textViewStyle
    ) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    var states: StatesManager? = null

    // With no manager attached both checks fail and only the platform states are returned.
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return if (states?.dropdownOpen == true) {
            val drawableState = super.onCreateDrawableState(extraSpace + 1)
            mergeDrawableStates(drawableState, SDSpinner.stateOpen)
            drawableState
        } else if (states?.invalid == true) {
            val drawableState = super.onCreateDrawableState(extraSpace + 1)
            mergeDrawableStates(drawableState, SDSpinner.stateInvalid)
            drawableState
        } else {
            super.onCreateDrawableState(extraSpace)
        }
    }
}
