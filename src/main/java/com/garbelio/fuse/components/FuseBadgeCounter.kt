/*
 * Draws a caller-supplied text label inside a reduced-radius badge, using the theme's badge
 * background and text colors. The label is shown exactly as given, with no counting, capping or
 * truncation, so a value such as "999+" must be formatted before it is passed in. A private
 * preview stacks three sample labels.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.garbelio.fuse.commonui.ReducedRadiusBadge
import com.garbelio.fuse.theme.BadgeBackgroundColor
import com.garbelio.fuse.theme.BadgeTextColor

/**
 * The outer modifier goes to the badge container, so size and padding set by callers affect the
 * badge, not the text.
 */
@Composable
fun FuseBadgeCounter(
    modifier: Modifier = Modifier,
    string: String,
) {
    ReducedRadiusBadge(
        modifier = modifier,
        backgroundColor = BadgeBackgroundColor,
    ) {
        // Every instance carries the same fixed test tag, so UI tests must pick among multiple
        // badges on one screen by other means.
        FuseText(
            modifier = Modifier.testTag("top_picks_badge_count"),
            text = string,
            color = BadgeTextColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.1.em,
        )
    }
}

@Preview
@Composable
private fun FuseBadgeCounterPreview() {
    // Stacking the samples centered lets the badge width for one-character, capped and word labels
    // be compared.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FuseBadgeCounter(
            modifier = Modifier,
            string = "9"
        )
        FuseBadgeCounter(
            modifier = Modifier,
            string = "999+"
        )
        FuseBadgeCounter(
            modifier = Modifier,
            string = "New"
        )
    }
}
