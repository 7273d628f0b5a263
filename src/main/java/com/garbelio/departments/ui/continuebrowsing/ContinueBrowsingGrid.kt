/*
 * Shows a titled, two-column grid of continue-browsing cards built from the item flow that the
 * callback supplies, and draws nothing while that list is empty. The same callback is handed to
 * every ContinueBrowsingCard, so one object both feeds the data and receives card interactions.
 * The preview function wires in a fixed four-item implementation.
 */
package com.garbelio.departments.ui.continuebrowsing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garbelio.departments.R
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.backgroundColor
import com.garbelio.fuse.theme.titleColor

@Composable
fun ContinueBrowsingGrid(callback: IContinueBrowsingCardInteractionInterface) {
    // collectAsState starts from an empty list, so nothing is drawn until the flow emits. toList
    // makes a fresh list on each recomposition.
    val items = callback.observeItems().collectAsState(initial = emptyList()).value.toList()

    // The header and the grid are both skipped on an empty list, so a title never appears without
    // cards.
    if (items.isNotEmpty()) {
        FuseText(
            modifier = Modifier.padding(start = 16.dp, top = 20.dp, bottom = 12.dp),
            text = stringResource(R.string.continue_browsing),
            color = titleColor(),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
        )

        // Capping the height at 500dp gives the lazy grid a bounded height, so it scrolls inside
        // itself. Two fixed columns lay out four items as two rows.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.heightIn(0.dp, 500.dp).testTag("continue_browsing"),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 4.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Cards are addressed by index with no keys, so item identity follows position.
            items(items.size) { index ->
                ContinueBrowsingCard(callback = callback, data = items[index])
            }
        }
    }
}

@Composable
fun PreviewContinueBrowsingGrid() {
    Column(modifier = Modifier.fillMaxSize().background(backgroundColor())) {
        ContinueBrowsingGrid(PreviewContinueBrowsingCardInteractionInterface())
    }
}
