/*
 * Draws a titled, horizontally scrolling row of product cards from the interface's content state,
 * and renders nothing while that list is empty. On first composition it reports the carousel as
 * shown, then collects the content flow and recomposes on each new value. Card clicks and
 * impressions go straight to the same interface object.
 */
package com.garbelio.recentlyviewed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.fuse.commonui.SingleProductCard
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.backgroundColor
import com.garbelio.fuse.theme.titleColor
import com.garbelio.recentlyviewed.R

/**
 * Renders the carousel against fixed sample data on the theme background.
 */
@Composable
@Preview
fun PreviewRecentlyViewedCarousel() {
    Column(modifier = Modifier.background(backgroundColor())) {
        RecentlyViewedCarousel(PreviewRecentlyViewedInteractionInterface())
    }
}

@Composable
fun RecentlyViewedCarousel(callBack: IRecentlyViewedInteractionInterface) {
    // A constant key runs this once per entry into composition, not on each recomposition; leaving
    // and re-entering composition reports again.
    LaunchedEffect(key1 = true) {
        callBack.onCarouselShown()
    }
    // Subscribes to the content flow so each emitted value triggers recomposition with the new
    // list.
    val state by callBack.content.collectAsState()
    val productList = state.productList

    // An empty list hides the whole section, title included.
    if (productList.isNotEmpty()) {
        Column(modifier = Modifier.padding(top = 20.dp, bottom = 20.dp)) {
            FuseText(
                modifier = Modifier.padding(start = 16.dp, bottom = 16.dp),
                text = stringResource(id = R.string.stringResId),
                color = titleColor,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
            )
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                LazyRow(
                    modifier = Modifier.testTag(tag = "recently_viewed_carousel"),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Each card takes 0.445 of the row's parent width, e.g. about 160dp on a 360dp
                    // screen, with 12dp gaps. Cards are always marked loaded, because the list is
                    // already present. The index and prefix feed the card's test tags.
                    itemsIndexed(productList) { index, product ->
                        SingleProductCard(
                            modifier = Modifier.fillParentMaxWidth(fraction = 0.445f),
                            data = product,
                            callBack = callBack,
                            loadingState = LoadingState.LOADED,
                            aspectRatio = 0.75f,
                            index = index,
                            tagPrefix = "recently_viewed"
                        )
                    }
                }
            }
        }
    }
}
