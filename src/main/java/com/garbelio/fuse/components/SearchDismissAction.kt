/*
 * Dismisses search: sets the passed Boolean state to true, hides the keyboard if a controller
 * exists, drops focus and empties the query text.
 */
package com.garbelio.fuse.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue

internal class SearchDismissAction(
    private val state: MutableState<Boolean>,
    private val controller: SoftwareKeyboardController?,
    private val manager: FocusManager,
    private val searchText: MutableState<TextFieldValue>
) : () -> Unit {
    override fun invoke() {
        state.value = true
        // The controller may be null, in which case keyboard hiding is skipped.
        controller?.hide()
        manager.clearFocus()
        searchText.value = TextFieldValue("")
    }
}
