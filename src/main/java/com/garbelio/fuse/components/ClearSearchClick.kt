/*
 * Click handler that empties the search query, both in the field's local text state and in the
 * toolbar state.
 */
package com.garbelio.fuse.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.garbelio.domain.model.toolbar.ToolbarState

internal class ClearSearchClick(
    private val state: ToolbarState,
    private val searchText: MutableState<TextFieldValue>
) : () -> Unit {
    override fun invoke() {
        searchText.value = TextFieldValue("")
        // Keeps the state's query in step with the cleared field.
        state.onSearchTextChanged("")
    }
}
