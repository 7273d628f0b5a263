/*
 * Composes a titled, horizontally scrolling row of product cards whose title, products and loading
 * status all come from an ITopPicksInteractionInterface. On each recomposition the card list is
 * rebuilt from the latest observed products, and placeholder cards are substituted when there are
 * none. The same interface and loading state are handed to every card.
 */
package com.garbelio.toppicks.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.fuse.commonui.emptyProductCardList
import com.garbelio.fuse.commonui.SingleProductCard
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.titleColor
import com.garbelio.toppicks.viewmodel.ITopPicksInteractionInterface

/**
 * Renders the carousel on a white background with PreviewTopPicksInteractionInterface as its data
 * source.
 */
@Composable
fun PreviewFeaturedProductsCarousel() {
    Column(modifier = Modifier.background(Color.White)) {
        TopPicksCarousel(PreviewTopPicksInteractionInterface())
    }
}

@Composable
fun SkeletonPreviewFeaturedProductsCarousel() {
    Column(modifier = Modifier.background(Color.White)) {
        TopPicksCarousel(PreviewTopPicksInteractionInterface())
    }
}

@Composable
fun TopPicksCarousel(callBack: ITopPicksInteractionInterface) {
    // observeAsState without an initial value yields null until the LiveData first emits, and in
    // that case the card list below stays empty.
    val products by callBack.getProducts().observeAsState()
    val title by callBack.getToolbarTitleFlow().collectAsState()
    var productCardList: List<ProductCardData> = emptyList()
    // Cards see LOADING until the status LiveData emits its first value.
    val loadingState by callBack.getLoadingStatus().observeAsState(LoadingState.LOADING)
    products?.let { productCardList = it }
    Column {
        FuseText(
            modifier = Modifier
                .padding(bottom = 16.dp, start = 16.dp)
                .testTag("top_picks_title"),
            text = title ?: "",
            fontWeight = FontWeight.Bold,
            fontSize = 22.sp,
            color = titleColor(),
        )
        Column(
            modifier = Modifier.testTag("top_picks_carousel"),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Fall back to placeholder cards while no products are available
            if (productCardList.isEmpty()) {
                productCardList = emptyProductCardList()
            }
            // The tag is chosen after the fallback, so it describes the list that is actually
            // passed to the row.
            LazyRow(
                modifier = Modifier.testTag(if (productCardList.isEmpty()) "top_picks_skeleton" else "top_picks_row"),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                contentPadding = PaddingValues(horizontal = 20.dp),
            ) {
                // fillParentMaxWidth sizes each card against the row's viewport: on a 360dp-wide
                // row a card is about 160dp wide, so two cards and the 10dp gap take about 330dp.
                itemsIndexed(productCardList) { pos, item ->
                    SingleProductCard(modifier = Modifier.fillParentMaxWidth(fraction = .445f), data = item, callBack, loadingState, aspectRatio = .75f, index = pos, tagPrefix = "top_picks")
                }
            }
        }
    }
}
