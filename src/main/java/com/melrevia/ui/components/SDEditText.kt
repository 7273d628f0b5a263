/*
 * Moves focus from this text field to its parent when Back is released during the IME's pre-key
 * stage, and still lets the event go on to its normal handling.
 */
package com.melrevia.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.melrevia.R

class SDEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    /**
     * Only the release of Back acts, and the key-down is ignored; returning false always leaves
     * the event unconsumed.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP
            && event.keyCode == KeyEvent.KEYCODE_BACK) {
            dropFocus()
        }
        return false
    }

    /**
     * Calls requestFocus on the direct parent; which view ends up focused depends on that parent's
     * focusability.
     */
    private fun dropFocus() {
        val parent = parent
        (parent as View).requestFocus()
    }
}
