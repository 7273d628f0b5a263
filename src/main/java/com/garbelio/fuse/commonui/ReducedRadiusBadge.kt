/*
 * A Row centres caller content both ways inside one modifier chain that draws the background first
 * and pads last.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.utils.badgeLayout

/**
 * A badge with 4dp corners instead of a pill's round ends, at least as wide as it is tall.
 */
@Composable
fun ReducedRadiusBadge(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    content: @Composable RowScope.() -> Unit
) {
    // Background comes first, so it covers the full badge including the padding; defaultMinSize
    // sits outside the padding, so width is the larger of 16dp and content plus 8dp: 6dp content
    // gives 16dp, 20dp content gives 28dp.
    Row(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(4.dp))
            .badgeLayout()
            .defaultMinSize(minWidth = 16.dp, minHeight = 16.dp)
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}
