/*
 * Draws a ring-outlined color swatch by stacking two filled circle icons in a centered Box: a 28dp
 * circle tinted with the main icon color, then a 24dp circle tinted with the given color on top of
 * it, so the larger one shows as a rim. Either circle's default padding and size can be replaced
 * through its own modifier.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garbelio.fuse.R
import com.garbelio.fuse.icons.filledCircleIcon
import com.garbelio.fuse.theme.mainIconColor

@Composable
fun OutlinedColorIcon(
    color: Color,
    modifier: Modifier = Modifier,
    colorModifier: Modifier? = null,
    outlineModifier: Modifier? = null
) {
    Box(
        modifier = modifier.testTag("fuse_outline_color_icon"),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = filledCircleIcon(),
            contentDescription = stringResource(R.string.outlined_color_icon_outline_description),
            modifier = outlineModifier ?: Modifier
                .padding(end = 2.dp, top = 8.dp, bottom = 8.dp)
                .size(28.dp),
            tint = mainIconColor()
        )
        // Drawn after the outline circle, so it paints over that circle's center.
        Icon(
            imageVector = filledCircleIcon(),
            contentDescription = stringResource(R.string.outlined_color_icon_color_description),
            modifier = colorModifier ?: Modifier
                .padding(end = 2.dp, top = 10.dp, bottom = 8.dp, start = 2.dp)
                .size(24.dp),
            tint = color
        )
    }
}

@Preview
@Composable
fun OutlinedColorIconPreview() {
    OutlinedColorIcon(color = Color.Black)
}
