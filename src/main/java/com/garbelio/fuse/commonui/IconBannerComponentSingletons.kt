/*
 * Supplies two preview composables that place the home screen icon banner in a full-width column
 * on the banner background colour. They differ only in the interaction object handed to the
 * banner: one for top picks, one for offers.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garbelio.fuse.theme.ColorBannerBackground

internal object IconBannerComponentSingletons {
    val topPicksPreview: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorBannerBackground)
        ) {
            // The interaction object is built anew on each recomposition of this lambda, because
            // it is not remembered.
            HomeScreenIconBanner(
                Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                PreviewTopPicksIconBannerInteractionInterface()
            )
        }
    }

    val offersPreview: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorBannerBackground)
        ) {
            HomeScreenIconBanner(
                Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                PreviewOffersIconBannerInteractionInterface()
            )
        }
    }
}
