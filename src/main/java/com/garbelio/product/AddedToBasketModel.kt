/*
 * Builds the sheet shown after an item is added to the basket: a header with a close icon,
 * "continue shopping" and "go to basket" buttons, and, once recommendations arrive, a card for the
 * first recommended product. AddedToBasketSheet gets its view model from Hilt, observes its
 * recommendation LiveData as Compose state and sends analytics events when it enters composition.
 * Every dismissal path pops mainNavController when it is non-null. RecommendedProducts receives
 * that pop as its dismissSheet callback and calls it before reporting the tap to the view model. A
 * sale price is shown as the old price struck through, with the current price and the amount saved
 * below it.
 */
package com.garbelio.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.livedata.observeAsState
import coil.compose.rememberAsyncImagePainter
import com.garbelio.analytics.data.ExperimentationAnalyticsEvent
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.domain.model.recommendations.ProductRecommendations
import com.garbelio.fuse.R
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.HeadingColor
import com.garbelio.fuse.theme.SaleColor
import com.garbelio.product.viewmodel.AddedToBasketViewModel
import com.garbelio.product.viewmodel.IAddedToBasketViewModel

@Composable
fun AddedToBasketSheet() {
    // hiltViewModel returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse the same view model and its LiveData.
    val viewModel: AddedToBasketViewModel = hiltViewModel()

    // The State holds null until the LiveData emits, which is why the recommendations block below
    // is null-checked.
    val productRecommendations = viewModel.addedToBasketData.observeAsState()
    // A constant key makes the effect run once each time the sheet enters composition, not on
    // every recomposition.
    LaunchedEffect(true) {
        viewModel.trackEvent(
            ExperimentationAnalyticsEvent(
                category = "Experiments",
                action = "Fire",
                ids = listOf(viewModel.configuration.experimentationId)
            )
        )

        // The experiment event above is sent regardless; this second event is sent only when the
        // configuration is on.
        if (viewModel.configuration.isOn) {
            viewModel.trackEvent(
                GenericAnalyticsEvent(
                    category = "Product add on sale",
                    action = "UX",
                    label = "Product Visible"
                )
            )
        }
    }
    Column(
        modifier = Modifier.background(Color.White),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 16.dp,
                    bottom = 24.dp
                )
                .testTag("added_to_basket_modal")
                ,
            verticalAlignment = Alignment.Top
        ) {
            // The title is the only weighted child in the row, so it takes all the width the close
            // icon leaves over.
            FuseText(
                text = stringResource(id = R.string.added_to_basket),
                modifier = Modifier
                    .weight(2f, true).padding(start = 20.dp),
                color = HeadingColor,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            // Because padding comes before clickable, the padded margins around the icon are not
            // part of the tap target.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = stringResource(id = R.string.close),
                modifier = Modifier
                    .scale(1.1f, 1.1f)
                    .padding(start = 8.dp, top = 8.dp, end = 20.dp)
                    .clickable {
                        // popBackStack() runs only when mainNavController is non-null; when it is null,
                        // tapping close does nothing.
                        viewModel.mainNavController?.popBackStack()
                    },
                tint = HeadingColor,
            )

        }
        // Only dismisses the sheet; no other view model call is made.
        FuseButton(
            text = stringResource(id = R.string.continue_shopping),
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, bottom = 16.dp)
                .fillMaxWidth()
                .testTag("continue_shopping"),
            onClick = {
                viewModel.mainNavController?.popBackStack()
            },
            buttonType = FuseButton.SECONDARY
        )

        // The sheet is popped first and the basket screen toggled second; if mainNavController is
        // null, only the toggle happens.
        FuseButton(
            text = stringResource(id = R.string.go_to_basket),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 16.dp)
                .testTag("go_to_basket"),
            onClick = {
                viewModel.mainNavController?.popBackStack()
                viewModel.toggleBasketScreen()
            },
            buttonType = FuseButton.PRIMARY
        )
        // Nothing is drawn while no recommendations have arrived or when the product list is
        // empty.
        productRecommendations.value?.also {
            if (it.products.isNotEmpty())
                RecommendedProducts(it, viewModel) {
                    viewModel.mainNavController?.popBackStack()
                }
        }

    }

}

/**
 * Only products[0] is shown; any further products in the list are ignored.
 */
@Composable
fun RecommendedProducts(productRecommendation: ProductRecommendations, viewModel: IAddedToBasketViewModel,
                        dismissSheet: () -> Unit) {
    // Keeps the products[0] access below from throwing when a caller passes an empty list.
    if (productRecommendation.products.isEmpty()) return
    val recommendedProduct = productRecommendation.products[0]

    Column(
        modifier = Modifier
            .background(Color.White).clickable {
                // dismissSheet runs before the click is forwarded, so the sheet is popped before
                // the view model reacts to the chosen product.
                dismissSheet()
                viewModel.onRecommendedProductClick(recommendedProduct)
            }.testTag("recommended_product")
    ) {
        FuseText(
            text = productRecommendation.title,
            modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 38.dp),
            color = Color.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        Row(modifier = Modifier
            .fillMaxWidth()
            , verticalAlignment = Alignment.Top) {
            // Also used as the error image, so a failed load looks the same as an image that is
            // still loading.
            val noImage = painterResource(id = R.drawable.no_image)
            // The image is loaded from recommendedProduct.imageUrl with low filter quality, which
            // keeps scaling cheap for this small thumbnail.
            val imagePainter = rememberAsyncImagePainter(
                model = recommendedProduct.imageUrl,
                placeholder = painterResource(id = R.drawable.no_image),
                error = noImage,
                filterQuality = FilterQuality.Low
            )
            Image(
                painter = imagePainter,
                contentDescription = recommendedProduct.description,
                modifier = Modifier.width(120.dp).height(152.dp).padding(start = 20.dp, top = 0.dp,end = 0.dp,bottom = 0.dp)
            )
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp, end = 24.dp, bottom = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                FuseText(
                    text = recommendedProduct.brand,
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color.Black,
                    fontSize = 14.sp,
                    maxLines = 1,

                    )
                FuseText(
                    text = recommendedProduct.description,
                    modifier = Modifier.padding(bottom = 16.dp),
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 3,

                    )
                // With no price, this line is skipped. If isSale is true, wasPriceString is shown
                // struck through; otherwise priceString is shown in the ambient LocalTextStyle.
                recommendedProduct.price?.also {
                    FuseText(
                        text = if (it.isSale) it.wasPriceString else it.priceString,
                        modifier = Modifier.padding(bottom = 3.dp),
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        style = if (it.isSale) TextStyle(
                            textDecoration = TextDecoration.LineThrough
                        ) else LocalTextStyle.current
                    )
                }
            }
        }
        // This row only has content for sale prices. For example, isSale true shows wasPriceString
        // struck through above and then priceString and the saved amount here in SaleColor, while
        // isSale false leaves this row empty.
        Row(verticalAlignment = Alignment.Top) {
            recommendedProduct.price?.also {
                if (it.isSale) {
                    FuseText(
                        text = it.priceString,
                        modifier = Modifier.padding(end = 10.dp),
                        color = SaleColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1
                    )
                    // priceSaved() is passed as the format argument of R.string.price_saved.
                    FuseText(
                        text = stringResource(id = R.string.price_saved, it.priceSaved()),
                        modifier = Modifier.padding(end = 10.dp),
                        color = SaleColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1
                    )
                }
            }

        }
    }
}
