/*
 * Renders a full-width banner from the first advertising slot in the view model's configuration
 * state, or nothing when there are no slots. Collecting the configuration flow as state makes the
 * banner recompose whenever a new configuration arrives. A tap sends that slot's page URL to the
 * view model's openProductScreen, while Coil loads the slot's image, cropped to fill the width.
 */
package com.garbelio.home.ui.tradingbanner

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.garbelio.fuse.components.FuseLoadingImage
import com.garbelio.home.viewmodel.IHomeScreenViewModel

/**
 * Shows the first advertising slot of the remote configuration as a clickable banner image.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TradingBanner(
    viewModel: IHomeScreenViewModel
) {
    // Because collectAsState is given no initial value, the flow's current value is read at once,
    // so the first composition already has a configuration.
    val configurationState by viewModel.getConfigurationModelFlow().collectAsState()

    val advertisingSlots = configurationState.advertisingSlots
    // This guard keeps first() from throwing on an empty list, and any later slots are never
    // shown.
    if (advertisingSlots.isNotEmpty()) {
        val firstSlot = advertisingSlots.first()
        // With indication set to null, taps show no ripple, while Role.Button still reports the
        // image as a button to accessibility services. Size.ORIGINAL requests the image at full
        // resolution rather than at the view's measured size.
        FuseLoadingImage(
            modifier = Modifier.fillMaxWidth()
                .padding(top = 8.dp)
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    role = Role.Button,
                    onClick = {
                        viewModel.openProductScreen(firstSlot.pageURL)
                    },
                ),
            painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                            .data(firstSlot.imageURL)
                            .size(Size.ORIGINAL)
                            .build(),
            ),
            contentDescription = firstSlot.contentDescription,
            contentScale = ContentScale.Crop,
        )
    }
}
