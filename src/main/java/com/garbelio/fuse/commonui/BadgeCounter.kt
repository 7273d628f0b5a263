/*
 * Overlays a count badge on a piece of content, which by default is a messages icon. The count
 * arrives as text, so the caller decides how it is formatted. It is drawn inside a Material Badge
 * in the theme's badge colours. A preview shows a count of one.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.garbelio.fuse.components.FusePreview
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.BadgeBackgroundColor
import com.garbelio.fuse.theme.BadgeTextColor

@Composable
fun BadgeCounter(
    modifier: Modifier = Modifier,
    badgeCount: String,
    content: @Composable BoxScope.() -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.message_outline),
            contentDescription = "Messages"
        )
    }
) {
    // The modifier parameter is applied only to the Badge and not to the BadgedBox, so any sizing
    // or padding passed in changes the badge and leaves the wrapped content as it is.
    BadgedBox(
        badge = {
            Badge(
                modifier = modifier,
                backgroundColor = BadgeBackgroundColor,
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The badgeCount string is shown unchanged, so large counts must be shortened
                    // by the caller before they reach this function.
                    FuseText(
                        modifier = Modifier.padding(start = 1.dp),
                        text = badgeCount,
                        color = BadgeTextColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Light,
                        letterSpacing = 0.1.em
                    )
                }
            }
        },
        content = content
    )
}

@FusePreview
@Composable
fun BadgeCounterPreview() {
    BadgeCounter(
        badgeCount = "1",
        content = {
            PreviewImageButton(imageRes = R.drawable.message_outline)
        }
    )
}
