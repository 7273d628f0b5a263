/*
 * Draws one row of the search suggestion list in Compose, showing the suggestion's label and, only
 * for recent searches, a clear button. For rows that are not recent, the first case-insensitive
 * match of the callback's current query is shown in bold. A tap on the row hides the soft keyboard
 * and then passes the suggestion and its recent flag to the callback. The clear button passes the
 * suggestion to the callback's removal method. A preview composable and a sample builder supply
 * fixed data.
 */
package com.garbelio.search.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.garbelio.domain.model.search.SearchSuggestion
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.defaultTextColor
import com.garbelio.search.R

/**
 * Uses the default isRecent of true, so the preview shows the clear button and no bold match.
 */
@Composable
internal fun PreviewSearchSuggestionListItem() {
    Column(
        modifier = Modifier.background(Color.White)
    ) {
        val callback = PreviewSearchSuggestionInteractionInterface()
        SearchListItem(
            suggestion = SearchSuggestion("This is an item", ""),
            callback = callback
        )
    }
}

/**
 * isRecent defaults to true, so callers listing plain suggestions must pass false to get query
 * highlighting and hide the clear button.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
@Composable
internal fun SearchListItem(
    modifier: Modifier = Modifier,
    suggestion: SearchSuggestion,
    callback: SearchSuggestionInteractionInterface,
    isRecent: Boolean = true
) {
    // The with receiver makes label readable directly, and it is the suggestion that the
    // receiver-less click lambda passes as this.
    with(suggestion) {
        val softwareKeyboardController = LocalSoftwareKeyboardController.current
        val annotatedLabel = if (!isRecent) {
            val query = callback.query
            // Only the first match is bolded: label "Red Shoes" with query "shoe" gives startIndex
            // 4 and a bold range from 4 to 8. An empty query gives index 0 and a zero-length
            // range, so no text is bold.
            val startIndex = label.indexOf(query, ignoreCase = true)
            if (startIndex > -1) {
                // Highlight the part of the label that matches the current query
                AnnotatedString(
                    label,
                    listOf(
                        AnnotatedString.Range(
                            SpanStyle(fontWeight = FontWeight.Bold),
                            startIndex,
                            startIndex + query.length
                        )
                    )
                )
            } else AnnotatedString(label)
        } else AnnotatedString(label)
        ConstraintLayout(
            modifier = modifier
                .testTag("search_item")
                .combinedClickable(
                    interactionSource = remember {
                        // remember keeps one interaction source across recompositions, and the
                        // null indication below means the row shows no ripple.
                        MutableInteractionSource()
                    },
                    indication = null,
                    role = Role.Button
                ) {
                    // Hiding runs before the callback so the keyboard is already closing when the
                    // tap is handled, and the safe call skips it when no controller is present.
                    softwareKeyboardController?.hide()
                    callback.onSuggestionTapped(this, isRecent)
                }
                .fillMaxWidth()
        ) {
            // clearButton is only bound to a composable when isRecent is true.
            val (text, clearButton) = createRefs()
            // This formatted description replaces the plain label in the text's semantics for
            // accessibility services.
            val textLabel = stringResource(R.string.search_item_description, label)
            FuseText(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("search_item_text")
                    .semantics { contentDescription = textLabel }
                    .constrainAs(text) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start, margin = 16.dp)
                        bottom.linkTo(parent.bottom)
                    },
                text = annotatedLabel,
                color = defaultTextColor(),
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Recent searches get a removal control, while live suggestions show text only.
            if (isRecent) {
                val clearLabel = stringResource(R.string.search_item_clear_description, label)
                IconButton(
                    modifier = Modifier
                        .size(24.dp)
                        .constrainAs(clearButton) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            // The 16dp end margin matches the text's 16dp start margin.
                            end.linkTo(parent.end, margin = 16.dp)
                        }
                        .semantics { contentDescription = clearLabel }
                        .testTag("search_item_clear"),
                    onClick = { callback.onRecentSearchRemoved(this@with) }
                ) {
                    // The icon has no description of its own because the enclosing button already
                    // exposes clearLabel.
                    Icon(
                        modifier = Modifier.size(18.dp),
                        imageVector = Icons.Default.Close,
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Builds a fixed suggestion with the same two-argument constructor as the preview, with an empty
 * second argument.
 */
fun sampleSuggestion() =
    SearchSuggestion("This is a suggestion", "")
