package com.garbelio.departments.ui.departments

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.garbelio.fuse.theme.iconColor
import com.garbelio.fuse.theme.surfaceColor

/**
 * The departments carousel's hint that more departments lie before the visible start.
 */
@Composable
fun StartIndicatorContent() = Icon(
    imageVector = Icons.Filled.ChevronLeft,
    contentDescription = null,
    tint = iconColor(),
    modifier = Modifier.background(surfaceColor(), RoundedCornerShape(50)).testTag("departments_start_indicator")
)

/**
 * The departments carousel's hint that more departments lie beyond the visible end.
 */
@Composable
fun EndIndicatorContent() = Icon(
    imageVector = Icons.Filled.ChevronRight,
    contentDescription = null,
    tint = iconColor(),
    modifier = Modifier.background(surfaceColor(), RoundedCornerShape(50)).testTag("departments_end_indicator")
)
