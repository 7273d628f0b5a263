/*
 * Shows a small banner badge: a shared background drawable tinted to one colour, with a vector
 * icon tinted to another centred over it. The three previews render it with fire, gift and payment
 * icons from the theme palette, and only the last uses the larger icon size.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garbelio.fuse.icons.PaymentOptions
import com.garbelio.fuse.theme.CardGreen3
import com.garbelio.fuse.theme.Green3
import com.garbelio.fuse.theme.OnGreen3

/**
 *  Draws [icon] tinted with [iconColor], centred on a background shape tinted with [backgroundColor].
 */
@Composable
fun BannerIcon(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    iconColor: Color,
    icon: ImageVector,
    large: Boolean = false
) {
    // Box draws its children in order, so the background image is painted first and the icon lands
    // on top of it, both centred in the 40dp square.
    Box(
        modifier = modifier.size(40.dp),
        contentAlignment = Alignment.Center
    ) {
        // The background fills the whole box and takes its colour only from the tint, so one
        // drawable serves every colour pair. Its null content description keeps it out of
        // accessibility.
        Image(
            painter = painterResource(id = com.garbelio.fuse.R.drawable.banner_icon_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            colorFilter = ColorFilter.tint(color = backgroundColor)
        )
        // With large false the 20dp icon leaves 10dp of background on each side of the 40dp box.
        // With large true the 30dp icon leaves 5dp.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(if (large) 30.dp else 20.dp),
            tint = iconColor
        )
    }
}

/**
 * Pale card green behind a green fire icon, at the default icon size.
 */
@Preview(showBackground = true)
@Composable
fun TopPicksBannerIconPreview() {
    BannerIcon(
        backgroundColor = CardGreen3,
        iconColor = Green3,
        icon = Icons.Filled.LocalFireDepartment
    )
}

/**
 * Green background with the matching on-colour for the gift icon.
 */
@Preview(showBackground = true)
@Composable
fun OffersBannerIconPreview() {
    BannerIcon(
        backgroundColor = Green3,
        iconColor = OnGreen3,
        icon = Icons.Filled.CardGiftcard
    )
}

/**
 * Same colours as the offers preview, with the large 30dp icon.
 */
@Preview(showBackground = true)
@Composable
fun CLIBannerIconPreview() {
    BannerIcon(
        backgroundColor = Green3,
        iconColor = OnGreen3,
        icon = PaymentOptions,
        large = true
    )
}
