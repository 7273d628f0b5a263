/*
 * Draws a full-width header bar with a bold title on the theme surface color, and a preview that
 * renders it with a sample title.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.surfaceColor
import com.garbelio.fuse.theme.textColor

@Composable
fun AccountSettingsHeader(title: String) {
    // fillMaxWidth comes before background, so the color spans the whole width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(surfaceColor()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The padding is on the text inside the row, so the surface-colored bar extends 16dp above
        // and below the title.
        FuseText(modifier = Modifier.padding(16.dp), text = title, color = textColor(), fontWeight = FontWeight.Bold )
    }
}

@Preview()
@Composable
fun AccountSettingsHeaderPreview() {
    AccountSettingsHeader(title = "Security")
}
