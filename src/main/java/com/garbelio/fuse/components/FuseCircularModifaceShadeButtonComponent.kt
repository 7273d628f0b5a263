/*
 * Layers an empty, clickable circle on top of a FuseCircularPhotoButton, with both centred in one
 * Box. Whatever that lower button draws can show around the circle or through it, depending on
 * backgroundColor. The circle's diameter follows isSmall, and tapping it calls onClick.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.garbelio.fuse.theme.accent
import com.garbelio.fuse.theme.background
import com.garbelio.fuse.theme.border

@Composable
fun FuseCircularModifaceShadeButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    backgroundColor: Color = background(),
    isSmall: Boolean
) {
    // The caller's modifier places and sizes the whole stack, and both children align to its
    // centre.
    Box(
        modifier = modifier
    ) {
        // This child is declared first, so it is drawn beneath the IconButton. The half-dp start
        // and top padding shifts it slightly down and to the end.
        FuseCircularPhotoButton(
            Modifier
                .align(Alignment.Center)
                .padding(
                    start = 0.5.dp,
                    top = 0.5.dp
                ),
            isSmall,
            accent(),
            excludeAngle = 0.7f
        )

        // The circle is 59.9 dp when isSmall is true, otherwise 70 dp. Because clip comes before
        // border and background, both follow the circle's outline.
        IconButton(
            onClick = { onClick() },
            modifier = Modifier
                .align(Alignment.Center)
                .clip(CircleShape)
                .size(
                    when { (isSmall) -> 59.9.dp
                        else -> 70.0.dp
                    }
                )
                // Fully transparent ring
                .border(
                    width = 2.dp,
                    color = border().copy(alpha = 0f),
                    shape = CircleShape
                )
                .background(
                    color = backgroundColor
                )
        ) {
        }
    }
}
