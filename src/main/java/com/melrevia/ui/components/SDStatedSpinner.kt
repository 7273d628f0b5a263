/*
 * Spinner whose drawable state follows flags held by a shared StatesManager. A click marks the
 * dropdown open before the popup shows, and regaining window focus while marked open clears the
 * flag again; refreshing the drawable state is left to the manager's setters, after which
 * onCreateDrawableState adds the matching custom state.
 */
package com.melrevia.ui.components

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import com.melrevia.R

class SDStatedSpinner
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.spinnerStyle,
        mode: Int = MODE_DROPDOWN,
        theme: Resources.Theme? = null
    ) :
    AppCompatSpinner(context, attrs, defStyleAttr, mode, theme) {

    var states: StatesManager? = null

    override fun performClick(): Boolean {
        states?.dropdownOpen = true
        return super.performClick()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        // Focus coming back to this window while marked open is taken as the popup having closed;
        // checking the flag first avoids writing false on every focus change.
        if (states?.dropdownOpen == true && hasWindowFocus) {
            states?.dropdownOpen = false
        }
        super.onWindowFocusChanged(hasWindowFocus)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return if (states?.dropdownOpen == true) {
            // One extra slot is reserved because exactly one custom state is merged; when both
            // flags are set, open wins over invalid.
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
