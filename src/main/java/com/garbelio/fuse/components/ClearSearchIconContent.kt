/*
 * Composable that shows a 24dp clear button inside the search field only while the query has text;
 * pressing it runs ClearSearchClick, which empties both the field and the toolbar state's query.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.R

internal class ClearSearchIconContent(
    private val searchText: MutableState<TextFieldValue>,
    private val state: ToolbarState
) {
    @Composable
    operator fun invoke() {
        // Read before the emptiness check, so it is looked up on each composition even when no
        // button is drawn.
        val clearSearch = stringResource(id = R.string.search_clear_content_description)
        // An empty query draws nothing, so the button disappears once ClearSearchClick sets the
        // text to empty.
        if (searchText.value.text.isNotEmpty()) {
            IconButton(
                modifier = Modifier
                    .size(24.dp)
                    .semantics {
                        contentDescription = clearSearch
                    }
                    .testTag("toolbar_search_clear"),
                onClick = ClearSearchClick(state, searchText),
                content = { ComposableSingletonsFuseToolbarComponent.closeIcon() }
            )
        }
    }
}
