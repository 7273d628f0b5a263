/*
 * Draws one category header: a full-width box with the theme's header background, holding a bold,
 * single-line FuseText title in the header text colour. The loading state and a one-line shimmer
 * count go to FuseText, which decides how each state looks. Two previews show the loaded case and
 * the loading case.
 */
package com.garbelio.departments.ui.categories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.headerBackgroundColor
import com.garbelio.fuse.theme.headerTextColor

/**
 * state defaults to LoadingState.LOADING, so a caller that passes only a name gets the loading
 * state unless it sets LOADED itself.
 */
@Composable
fun CategoryHeaderItem(
    name: String,
    state: LoadingState = LoadingState.LOADING
) {
    Box(
        Modifier
            .testTag("category_header_item")
            .fillMaxWidth()
            .background(headerBackgroundColor())
    ) {
        // Padding is set on the start, top and bottom only, with no end inset; maxLines = 1 limits
        // the name to one line, matching shimmerLines = 1.
        FuseText(
            modifier = Modifier
                .testTag("category_header_item_text")
                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
            color = headerTextColor(),
            fontSize = 16.sp,
            text = name,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            loadingState = state,
            shimmerLines = 1
        )
    }
}

@Preview
@Composable
fun PreviewCategoryHeaderItem() {
    CategoryHeaderItem(name = "Category Title", state = LoadingState.LOADED)
}

@Preview
@Composable
fun PreviewSkeletonCategoryHeaderItem() {
    // Passes an empty name with LOADING, because only the loading state matters in this preview.
    CategoryHeaderItem(name = "", state = LoadingState.LOADING)
}
