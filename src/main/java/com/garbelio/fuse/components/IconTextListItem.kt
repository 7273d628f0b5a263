/*
 * Draws one clickable list row with a leading icon, a text label and a trailing icon side by side
 * at a fixed height. Callers supply only the click handler, an optional modifier and the label.
 * The icons, tint and text size are fixed here, and the preview renders a single row on white.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.fuse.R
import com.garbelio.fuse.theme.fuseIconTint

@Composable
fun IconTextListItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    string: String
) {
    // The whole row takes the click, not just the text. The caller's modifier comes first in the
    // chain, ahead of the fixed width, height and click handling added here.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(32.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights of 0.5, 2.0 and 0.5 split the row's width in the ratio 1:4:1, so on a 360 dp row
        // each icon gets 60 dp and the text gets 240 dp. That weighted share, not the width value,
        // sets each child's final width. A null content description marks the icon as decorative
        // to accessibility services.
        Icon(
            painter = painterResource(id = R.drawable.ic_list_item_start),
            contentDescription = null,
            tint = fuseIconTint(),
            modifier = Modifier
                .fillMaxWidth()
                .width(26.dp)
                .weight(0.5f, fill = true)
                .testTag("fuse_icon_text_list_start_icon"),
        )
        // The 4 dp top padding here, and on the trailing icon, shifts both down relative to the
        // leading icon inside the 32 dp row. The 16 dp start padding keeps the label clear of the
        // leading icon.
        FuseText(
            text = string,
            modifier = Modifier
                .fillMaxWidth()
                .weight(2.0f, fill = true)
                .padding(start = 16.dp, top = 4.dp),
            fontSize = 18.sp,
        )
        // This tag differs from the leading icon's tag, so UI tests can find each end icon on its
        // own.
        Icon(
            painter = painterResource(id = R.drawable.ic_list_item_end),
            contentDescription = null,
            tint = fuseIconTint(),
            modifier = Modifier
                .fillMaxWidth()
                .width(28.dp)
                .padding(top = 4.dp)
                .weight(0.5f, fill = true)
                .testTag("fuse_icon_text_list_end_icon")
        )
    }
}

@Preview(showBackground = true)
@Composable
fun IconTextListItemPreview() {
    Column(
        modifier = Modifier
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The preview's click handler does nothing, so it only shows the layout with a sample
        // label.
        IconTextListItem(
            onClick = { },
            string = "Sign In"
        )
    }
}
