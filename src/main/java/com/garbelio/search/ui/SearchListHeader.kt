/*
 * Draws the header row above a search suggestion list: a bold one-line title on the left and an
 * optional clear-all action on the right, placed with ConstraintLayout over a full-width divider.
 * The title's spoken description comes from a string resource filled with the title text. It is a
 * polite live region, so screen readers announce changes to it. A tap on the clear-all action is
 * passed to the given callback's onClearRecentSearches.
 */
package com.garbelio.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.DividerColor
import com.garbelio.fuse.theme.HeaderActionColor
import com.garbelio.search.R

/**
 * Shows the header with sample text on a white column, using
 * PreviewSearchSuggestionInteractionInterface as the callback.
 */
@Composable
fun PreviewSearchSuggestionHeaderItem() {
    Column(modifier = Modifier.background(Color.White)) {
        SearchListHeader(
            text = "This is a Header",
            callback = PreviewSearchSuggestionInteractionInterface()
        )
    }
}

@Composable
internal fun SearchListHeader(
    modifier: Modifier = Modifier,
    text: String,
    callback: SearchSuggestionInteractionInterface,
    isClearAllVisible: Boolean = true
) {
    // Remembered so the same source survives recomposition; the clickable below pairs it with a
    // null indication, so taps on clear-all show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val headerA11yContentDescription = stringResource(id = R.string.search_header_content_description, text)

    ConstraintLayout(
        modifier = modifier
            .testTag("search_header")
            .fillMaxWidth()
            .background(Color.White)
    ) {
        val (header, clearAll, divider) = createRefs()

        val clearAllDescription = stringResource(id = R.string.clear_all_content_description)
        val clearAllText = stringResource(id = R.string.clear_all)

        FuseText(
            modifier = Modifier
                .constrainAs(header) {
                    start.linkTo(parent.start)
                    // Ending the title 8dp before the clear action's start, with fillToConstraints
                    // below, sizes the title to the space between them; with maxLines 1 a long
                    // title is cut there instead of running under the action.
                    end.linkTo(clearAll.start, margin = 8.dp)
                    top.linkTo(parent.top)
                    // The 8dp bottom margin keeps the title text above the divider pinned to the
                    // parent's bottom.
                    bottom.linkTo(parent.bottom, margin = 8.dp)
                    width = Dimension.fillToConstraints
                }
                .testTag("search_header_text")
                .semantics {
                    this.contentDescription = headerA11yContentDescription
                    this.liveRegion = LiveRegionMode.Polite
                },
            text = text,
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )
        FuseText(
            modifier = Modifier
                .constrainAs(clearAll) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top, margin = 2.dp)
                    // Gone, unlike Invisible, removes the action from the layout, so the title's
                    // end constraint can widen it into that space.
                    visibility = if (isClearAllVisible) Visibility.Visible else Visibility.Gone
                }
                .testTag("search_header_clear_all")
                .semantics {
                    this.contentDescription = clearAllDescription
                }
                .clickable(indication = null, interactionSource = interactionSource) {
                    // This is the only place the header calls into the callback.
                    callback.onClearRecentSearches()
                },
            text = clearAllText,
            color = HeaderActionColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )

        // The divider is linked only to the parent, so the row's height comes from the title and
        // its bottom margin.
        Divider(
            color = DividerColor,
            thickness = 1.dp,
            modifier = Modifier.constrainAs(divider) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }
        )
    }
}
