/*
 * Hides the soft keyboard for the view's window, and does nothing when the view is detached or no
 * input service is returned.
 */
package com.garbelio.platform.utils.context

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Context.dismissKeyboard(view: View) {
    if (view.windowToken != null) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.let { imm ->
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
