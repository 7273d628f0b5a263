package com.garbelio.fuse.commonui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.garbelio.domain.model.product.Price
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.fuse.components.FuseLoadingImage
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.BodyTextColor
import com.garbelio.fuse.theme.CardBorderColor
import com.garbelio.fuse.theme.SaleTextColor
import com.garbelio.fuse.theme.TitleTextColor
import com.garbelio.platform.utils.logging.logDebug
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun ProductCardPreview() {
    Column(modifier = Modifier.background(color = Color.White)) {
        SingleProductCard(
            data = sampleProductCardData(),
            tagPrefix = "featured",
            index = 0,
            callBack = PreviewProductCardInteractionInterface()
        )
    }
}

@Composable
fun ProductCardWithSalePreview() {
    Column(modifier = Modifier.background(color = Color.White)) {
        // This preview sets priceWas above priceNow, so the sale branch renders the saving and the
        // struck-through old price.
        SingleProductCard(
            data = sampleProductCardData().copy(
                price = Price(
                    wasPrice = 250.0f,
                    price = 200.0f
                )
            ),
            tagPrefix = "featured",
            index = 0,
            callBack = PreviewProductCardInteractionInterface()
        )
    }
}

@Composable
fun SkeletonProductCardPreview() {
    Column(modifier = Modifier.background(color = Color.White)) {
        // This preview passes LOADING with empty data, so every text and the image render as
        // shimmer placeholders.
        SingleProductCard(
            data = emptyProductCardData(),
            tagPrefix = "featured",
            index = 0,
            loadingState = LoadingState.LOADING,
            callBack = PreviewProductCardInteractionInterface()
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SingleProductCard(
    modifier: Modifier = Modifier,
    data: ProductCardData,
    callBack: ProductCardInteractionInterface,
    loadingState: LoadingState? = LoadingState.LOADED,
    aspectRatio: Float = 1.0f,
    index: Int,
    tagPrefix: String,
) {
    callBack.onProductShown(data)
    logDebug("Single Product Card", "ID = ${data.id} -> Title -> ${data.title} -> Description -> ${data.description}")
    BoxWithConstraints(modifier = modifier) {
        // Below 150dp of available width there is no room for the saving beside the price. In that
        // case the sale layout stacks price, saving and old price vertically.
        val isSmall = maxWidth < 150.dp
        val animationState = remember {
            MutableInteractionSource()
        }
        // With indication set to null, pressing the card shows no ripple. The interaction source
        // is remembered so it survives recomposition. The test tag combines tagPrefix and index,
        // so each card in a list gets its own tag, for example "featured_product_id_0".
        val clickableModifier = Modifier
            .combinedClickable(
                interactionSource = animationState,
                indication = null,
                role = Role.Button,
            ) {
                // Clicks are forwarded only once the card has loaded and the data identifies a
                // product, either by a non-empty id or by present criteoBeacons. This keeps
                // skeleton cards built from emptyProductCardData from firing onProductClick.
                if (loadingState == LoadingState.LOADED && (data.id.isNotEmpty().or(data.criteoBeacons != null))) {
                    logDebug("Single Product Card", "BlankScreenIssue: product clicked with id ${data.id}")
                    callBack.onProductClick(data)
                }
            }.testTag(
                "${tagPrefix}_product_id_${index}"
            )

        ConstraintLayout(
            modifier = clickableModifier,
        ) {
            val (
                productImage,
                productTitle,
                productDescription,
                productPrice,
                savedAmount,
                oldPreviousPrice,
                horizontalChain,
            ) = createRefs()

            // Every price line below reads from this one Price: the current text, the sale colour,
            // the saving and the struck-through old price.
            val price = data.price
            // Image load state, driven by the painter callbacks
            val mutableLoadState = remember(data.imageUrl) { MutableStateFlow(LoadingState.LOADING) }
            val imageLoadState = mutableLoadState.collectAsState()

            // An overall FAILED state always wins. Otherwise the image shows its own load state. A
            // painter error also sets LOADED, so a broken image stops shimmering instead of
            // loading forever.
            FuseLoadingImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio, matchHeightConstraintsFirst = true)
                    .constrainAs(productImage) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .border(1.dp, color = CardBorderColor)
                    .testTag("${tagPrefix}_product_card_image_$index"),
                painter = coil.compose.rememberAsyncImagePainter(
                    model = data.imageUrl,
                    onLoading = {
                        mutableLoadState.value = LoadingState.LOADING
                    },
                    onSuccess = {
                        mutableLoadState.value = LoadingState.LOADED
                    }, onError = {
                        mutableLoadState.value = LoadingState.LOADED
                    },
                    filterQuality = FilterQuality.Low
                ),
                contentDescription = null,
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                state = if (loadingState == LoadingState.FAILED) loadingState else imageLoadState.value,

            )


            // The title fills the width and is cut to one ellipsised line, so cards in a row keep
            // the same title height. While loading, a 100dp shimmer stands in for the text.
            FuseText(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(
                        "${tagPrefix}_product_title_${index}"
                    )
                    .constrainAs(productTitle) {
                        top.linkTo(productImage.bottom, margin = 12.dp)
                        start.linkTo(parent.start)
                    },
                text = data.title,
                color = TitleTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                loadingState = loadingState,
                shimmerWidth = 100.dp
            )

            // The description allows two lines and shows a two-line shimmer while loading. This
            // keeps skeleton and loaded cards about the same height.
            FuseText(
                modifier = Modifier
                    .constrainAs(productDescription) {
                        top.linkTo(productTitle.bottom, margin = 4.dp)
                        start.linkTo(parent.start)
                    }
                    .testTag("${tagPrefix}_product_card_description_${index}"),
                text = data.description,
                color = BodyTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                loadingState = loadingState,
                shimmerLines = 2
            )


            FuseText(
                modifier = Modifier
                    .testTag("${tagPrefix}_product_price_${index}")
                    .constrainAs(productPrice) {
                        top.linkTo(productDescription.bottom, margin = 8.dp)
                        start.linkTo(parent.start)
                    },
                text = price.priceString,
                color = if (price.isSale) SaleTextColor else BodyTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                loadingState = loadingState,
                shimmerWidth = 60.dp,
                shimmerLines = 1
            )

            // The saving and old-price texts exist only for sale prices. On non-sale cards
            // savedAmount and oldPreviousPrice stay unconstrained and are never laid out.
            if (price.isSale) {
                FuseText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(
                            "saved_amount"
                        )
                        .constrainAs(savedAmount) {
                            // On narrow cards the saving drops below the price at the left edge.
                            // On wider cards it is centred vertically on the price and starts 2dp
                            // after it.
                            if (isSmall) {
                                top.linkTo(productPrice.bottom)
                                start.linkTo(parent.start)
                            } else {
                                top.linkTo(productPrice.top)
                                bottom.linkTo(productPrice.bottom)
                                start.linkTo(productPrice.end, margin = 2.dp)
                            }
                        },
                    text = "(Save ${price.priceSaved()})",
                    color = SaleTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    loadingState = loadingState,
                    shimmerWidth = 60.dp,
                    shimmerLines = 1
                )
                FuseText(
                    modifier = Modifier
                        .testTag(
                            "product_old_price"
                        )
                        .constrainAs(oldPreviousPrice) {
                            // On narrow cards the old price follows the stacked saving. On wider
                            // cards the saving shares the price row, so the old price sits 4dp
                            // under the price instead.
                            if (isSmall) {
                                top.linkTo(savedAmount.bottom, margin = 4.dp)
                                start.linkTo(parent.start)
                            } else {
                                top.linkTo(productPrice.bottom, margin = 4.dp)
                                start.linkTo(parent.start)
                            }
                        },
                    text = price.wasPriceString,
                    color = BodyTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    style = TextStyle(
                        textDecoration = TextDecoration.LineThrough
                    ),
                    loadingState = loadingState,
                    shimmerWidth = 60.dp,
                    shimmerLines = 1
                )
            }


            // This 24dp spacer is tied below the price and to the bottom of the parent. That gives
            // the card a fixed gap under the price row when the layout's height is measured.
            Spacer(
                Modifier
                    .size(24.dp)
                    .constrainAs(horizontalChain) {
                        top.linkTo(productPrice.bottom)
                        bottom.linkTo(parent.bottom)
                    })

        }
    }
}

fun sampleProductCardData() = ProductCardData(
    price = Price(
        price = 200.0f
    ),
    imageUrl = "https://media.shop.example/i/catalog/NT9HY_SQ1_0000000019_BLACK_WHITE_MDf?\\\$266x354_standard\\\$&",
    title = "Product Title",
    description = "This is some details about this product that you would never know without reading this",
)

/**
 * This is placeholder data for skeleton cards. The empty id and empty fields rely on the click
 * guard and the LOADING state, so nothing is shown or clicked.
 */
fun emptyProductCardData() = ProductCardData(
    price = Price(),
    imageUrl = "",
    title = "",
    description = "",
)

/**
 * Five placeholder cards fill a row or grid while real products are loading.
 */
fun emptyProductCardList(): List<ProductCardData> {
    return listOf(emptyProductCardData(), emptyProductCardData(), emptyProductCardData(), emptyProductCardData(), emptyProductCardData())
}
