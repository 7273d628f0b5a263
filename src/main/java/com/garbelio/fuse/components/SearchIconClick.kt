/*
 * Search icon click callback: hides the soft keyboard if a controller exists, then passes the
 * current text field contents and the toolbar state to submitSearch.
 */
package com.garbelio.fuse.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import com.garbelio.domain.model.toolbar.ToolbarState

internal class SearchIconClick(
    private val controller: SoftwareKeyboardController?,
    private val toolbarState: ToolbarState,
    private val searchText: MutableState<TextFieldValue>
) : () -> Unit {

    override fun invoke() {
        controller?.hide()
        submitSearch(searchText.value.text, toolbarState)
    }
}
