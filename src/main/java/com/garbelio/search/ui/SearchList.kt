/*
 * Shows the search panel, using live suggestions when there are any and recent searches otherwise,
 * each under its own header. Both lists are read as state from the callback, so the panel
 * recomposes when either one changes. When the chosen list is empty, a placeholder is drawn
 * instead. Taps on the panel clear keyboard focus. The two previews run the same composable
 * against a preview callback, one with empty data and one with data.
 */
package com.garbelio.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garbelio.search.R

/**
 * Preview for the placeholder branch, since the callback is built with hasEmptyList set.
 */
@Preview
@Composable
fun PreviewSearchSuggestionEmptyList() {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SearchList(PreviewSearchSuggestionInteractionInterface(hasEmptyList = true))
    }
}

@Preview
@Composable
fun PreviewSearchSuggestionList() {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SearchList(PreviewSearchSuggestionInteractionInterface())
    }
}

/**
 * Picks one list and one header label, then draws the header and a row for each item. The same
 * callback and recent flag go to both the header and every row.
 */
@Composable
fun SearchList(callback: SearchSuggestionInteractionInterface) {
    // collectAsState subscribes to both flows, so a new emission on either one recomposes this
    // function and may switch which list is shown.
    val recentSuggestions by callback.recentSearches.collectAsState()
    val suggestions by callback.suggestions.collectAsState()
    val focusManager = LocalFocusManager.current
    // Remembered so the same source survives recomposition; it is passed with a null indication,
    // so taps on the column show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val listState = rememberLazyListState()

    // When the first list is empty, the second one is shown instead
    val (list, label, isRecent) = when {
        // For example, with no suggestions and three recent searches, the recent title is used
        // with three rows and isRecent set to true.
        suggestions.isEmpty() -> Triple(
            recentSuggestions,
            stringResource(R.string.search_recent_title),
            true
        )

        else -> Triple(
            suggestions,
            stringResource(R.string.search_suggestions_title),
            false
        )
    }

    // Reached with an empty list only when both flows are empty, because recent searches are the
    // fallback.
    if (list.isNotEmpty()) {
        Column(
            modifier = Modifier
                .clickable(interactionSource, null, onClick = { focusManager.clearFocus() }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SearchListHeader(
                Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                    .fillMaxWidth(),
                label,
                callback,
                isRecent
            )
            LazyColumn(
                modifier = Modifier
                    .testTag("search_list")
                    .clickable(onClick = { focusManager.clearFocus() }),
                state = listState
            ) {
                items(list) { item ->
                    SearchListItem(
                        Modifier.padding(top = 24.dp),
                        item,
                        callback,
                        isRecent
                    )
                    // Compared by equality, so any item equal to the last one also gets the
                    // spacer.
                    if (item == list.last()) {
                        // Adds 350 dp of blank space after the last row.
                        Spacer(modifier = Modifier.height(350.dp))
                    }
                }
            }
        }
    } else {
        EmptySearchPlaceholder()
    }
}
