/*
 * Draws the empty-search placeholder on a white background with 40dp of top padding. It shows a
 * 108dp search icon centred at the top, with a message of at most two lines centred below it.
 * ConstraintLayout places the text against the icon's bottom edge. Test tags on both children let
 * UI tests find them. A preview wraps the placeholder in a full-size white column.
 */
package com.garbelio.search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.foregroundColor
import com.garbelio.fuse.theme.placeholderIconColor
import com.garbelio.search.R

@Composable
fun EmptySearchPlaceholder() {
    // Width fills the parent, but height wraps the content, so the placeholder takes only the
    // space its icon and text need.
    ConstraintLayout(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(top = 40.dp),
    ) {
        // descriptionRef belongs to the text and logotypeRef to the icon; constrainAs uses them
        // below.
        val (descriptionRef, logotypeRef) = createRefs()
        Image(
            painter = rememberVectorPainter(Icons.Filled.Search),
            contentDescription = null,
            modifier = Modifier
                .testTag("search_empty_image")
                .size(108.dp)
                .constrainAs(logotypeRef) {
                    // Linking both start and end to the parent centres the fixed 108dp icon
                    // horizontally.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(placeholderIconColor()),
        )
        FuseText(
            text = stringResource(R.string.empty_search_placeholder_text),
            modifier =
            Modifier
                .testTag("search_placeholder_text")
                .constrainAs(descriptionRef) {
                    // The text's top is tied to the icon's bottom, and the 14dp top padding adds
                    // the gap between them.
                    top.linkTo(logotypeRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // fillToConstraints stretches the text between the parent's edges, so the 32dp
                    // side paddings narrow it and wrapped lines stay centred.
                    width = Dimension.fillToConstraints
                }
                .padding(start = 32.dp, top = 14.dp, end = 32.dp),
            color = foregroundColor(),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
    }
}

@Preview
@Composable
fun PreviewEmptySearchPlaceholder() {
    // Used only for the preview: a full-size white column anchored at the top stands in for a
    // screen with nothing else on it.
    Column(
        modifier =
        Modifier
            .background(Color.White)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        EmptySearchPlaceholder()
    }
}
