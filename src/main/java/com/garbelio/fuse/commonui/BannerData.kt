/*
 * Holds what a banner needs in order to be drawn: its icon, its colours, its type and optional
 * offer content. The background defaults to the theme's banner colour.
 */
package com.garbelio.fuse.commonui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.fuse.theme.BannerBackgroundColor

data class BannerData(
    val icon: ImageVector,
    val iconBackgroundColor: Color,
    val iconColor: Color,
    val bannerType: BannerType,
    val bannerBackground: Color = BannerBackgroundColor,
    val largeIcon: Boolean = false,
    val offerData: OfferContent? = null
)
