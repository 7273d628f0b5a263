/*
 * Renders a horizontally scrolling carousel of product cards from data held by a
 * CriteoInteractionInterface callback object. The composable observes two LiveData streams, one
 * for content and one for loading state. From the content it takes the product list and an
 * optional on-load beacon URL, and it hands the beacon to onOpenUrl. The titled row is drawn only
 * when there are products and loading has not failed. Each card gets a screen-position string
 * derived from its index, which is written to both the item and the callback before
 * SingleProductCard draws it.
 */
package garbelio.criteo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garbelio.criteo.R
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.utils.createScreenPos
import com.garbelio.fuse.commonui.emptyProductCardList
import com.garbelio.fuse.commonui.SingleProductCard
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.PrimaryTextColor

import garbelio.criteo.viewmodel.CriteoInteractionInterface

@Composable
fun CriteoCarousel(callBack: CriteoInteractionInterface) {

    // With no initial value, this state is null until the LiveData emits, so products and the
    // beacon stay empty until then.
    val carouselContent = callBack.contentLiveData.observeAsState()
    val beaconLoad: String? = carouselContent.value?.onLoadBeacon
    // Starts empty so that a null content or a null product list renders nothing, because of the
    // check below.
    var products: List<ProductCardData> = emptyList()


    // LOADING is the value until the LiveData emits; it is passed on to every card as well as
    // gating the carousel.
    val loadingState = callBack.loadingStateLiveData.observeAsState(LoadingState.LOADING)

    // Use the loaded products and notify the callback
    carouselContent.value?.products?.let { list ->
        products = list
        // Runs during composition whenever the content carries a non-null product list.
        callBack.onRefresh()
    }

    if (!beaconLoad.isNullOrEmpty()) {
        callBack.onOpenUrl(beaconLoad)
    }



    // Example: three products with LOADED shows the carousel, while the same three products with
    // FAILED shows nothing at all.
    if (products.isNotEmpty() && loadingState.value != LoadingState.FAILED) {
        Column(
            modifier = Modifier
                .padding(top = 20.dp, bottom = 20.dp)
                .testTag("criteo_carousel"),
        ) {

            FuseText(
                text = stringResource(R.string.criteo_carousel_title),
                fontWeight = FontWeight.Bold,
                color = PrimaryTextColor,
                fontSize = 22.sp,
                modifier = Modifier
                    .padding(start = 16.dp, bottom = 16.dp)
                    .testTag("criteo_carousel_title")
            )
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                LazyRow(
                    modifier = Modifier.testTag("criteo_carousel_row"),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {

                    // Fall back to placeholder cards when there are no products
                    val productsFinal = if (products.isNotEmpty()) {
                        products
                    } else {
                        emptyProductCardList()
                    }
                    itemsIndexed(productsFinal) { index: Int, item: ProductCardData ->

                        // Position of the item within the carousel
                        val screenPositionn = index.createScreenPos(productsFinal.size - 1)

                        // This shared property is overwritten for each composed card, so it holds
                        // the value of the most recently composed one.
                        callBack.screenPosition = screenPositionn

                        // The item is mutated in place, so SingleProductCard receives the position
                        // through its data.
                        item.screenPosition = screenPositionn

                        // Each card takes 44.5% of the row's width, so just under two cards fit
                        // side by side before the 12dp spacing and padding.
                        SingleProductCard(
                            modifier = Modifier
                                .fillParentMaxWidth(.445f),
                            data = item,
                            callBack = callBack,
                            loadingState = loadingState.value,
                            aspectRatio = 0.75f,
                            index = index,
                            tagPrefix = "featured"
                        )

                    }

                }
            }

        }

    }
}


/**
 * Shows the carousel against the preview interface, which supplies five sample products in the
 * LOADED state.
 */
@Composable
@Preview(showSystemUi = true, showBackground = true)
fun PreviewCriteoCarousel() {
    Column(
        modifier = Modifier.background(Color.White)
    ) {
        CriteoCarousel(PreviewCriteoInteractionInterface())
    }
}
