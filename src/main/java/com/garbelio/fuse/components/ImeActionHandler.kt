/*
 * Keyboard action callback doing the same steps as SearchIconClick: hide the soft keyboard, then
 * submit the field's current text with the toolbar state; the action scope itself is ignored.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import com.garbelio.domain.model.toolbar.ToolbarState

internal class ImeActionHandler(
    private val controller: SoftwareKeyboardController?,
    private val toolbarState: ToolbarState,
    private val searchText: MutableState<TextFieldValue>
) : (KeyboardActionScope) -> Unit {

    override fun invoke(actionScope: KeyboardActionScope) {
        // A null controller only skips hiding; the submission still runs.
        controller?.hide()
        submitSearch(searchText.value.text, toolbarState)
    }
}
