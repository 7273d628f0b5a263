/*
 * Value change callback for the search field: saves the full TextFieldValue back into searchText,
 * then reports just its plain text to the toolbar state.
 */
package com.garbelio.fuse.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.garbelio.domain.model.toolbar.ToolbarState

internal class SearchTextChangeHandler(
    private val toolbarState: ToolbarState,
    private val searchText: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {

    override fun invoke(it: TextFieldValue) {
        searchText.value = it
        toolbarState.onSearchTextChanged(it.text)
    }
}
