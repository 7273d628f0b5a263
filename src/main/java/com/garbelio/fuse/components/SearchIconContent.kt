/*
 * Composable search icon button, tagged for tests and labelled with the caller's description; a
 * tap runs SearchIconClick with the keyboard controller, toolbar state and query text.
 */
package com.garbelio.fuse.components

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue

import com.garbelio.domain.model.toolbar.ToolbarState

internal class SearchIconContent(
    private val label: String,
    private val controller: SoftwareKeyboardController?,
    private val state: ToolbarState,
    private val searchText: MutableState<TextFieldValue>
) {
    @Composable
    operator fun invoke() {
        IconButton(
            modifier = Modifier
                .testTag("toolbar_search_icon")
                .semantics {
                    contentDescription = label
                },
            onClick = SearchIconClick(controller, state, searchText),
            content = { ComposableSingletonsFuseToolbarComponent.searchIcon() }
        )
    }
}
