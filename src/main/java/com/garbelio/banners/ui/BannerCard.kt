/*
 * Draws a clickable banner card with an image, a one-line bold subtitle under it and up to two
 * lines of copy under that. The card measures its own width after layout, stores it in state and
 * uses it on the next composition to size the image height, so the image has zero height until the
 * first layout pass. Image load progress flows from the async painter's callbacks into a
 * remembered flow, which is collected and passed to the loading image unless the caller's state is
 * FAILED. A skeleton and a preview reuse the same card with placeholder data and a preview
 * interaction object.
 */
package com.garbelio.banners.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import com.garbelio.banners.viewmodel.BannersInteractionInterface
import com.garbelio.domain.model.banners.BannerContent
import com.garbelio.fuse.components.FuseLoadingImage
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.backgroundColor
import com.garbelio.fuse.theme.copyColor
import com.garbelio.fuse.theme.subtitleColor
import kotlinx.coroutines.flow.MutableStateFlow

///////////////////////////////////////
//  Banner card and card skeleton   //
/////////////////////////////////////

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BannerCard(
    data: BannerContent,
    state: LoadingState = LoadingState.LOADING,
    viewModel: BannersInteractionInterface,
    imageFraction: Float = 1f,
    textWidth: Dp = 0.dp,
    index: Int
) {
    // Starts at 0.dp, so the first composition gives the image a height of 0 until
    // onGloballyPositioned reports a real width.
    var cardWidth by remember { mutableStateOf(0.dp) }

    val density = LocalDensity.current
    // Remembered so the same source is kept across recompositions; with indication set to null
    // below, a tap shows no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }

    ConstraintLayout(
        modifier = Modifier
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                role = Role.Button,
                onClick = { viewModel.onBannerClick(data) }
            )
            .testTag("banner_card_$index")
            .onGloballyPositioned {
                // The layout size is in pixels and is converted with the current density, for
                // example 1080 px at density 3 becomes 360.dp. Writing the state recomposes the
                // card with the new image height.
                cardWidth = with(density) { it.size.width.toDp() }
            }
    ) {
        // Each destructured reference ties one child below to its constraints: the image, the
        // subtitle and the copy.
        val (imageRef, subtitleRef, copyRef) = createRefs()

        // Image height follows the measured card width
        val imageHeight = cardWidth * imageFraction
        // The flow is remembered per image URL, so load progress reported by the painter
        // survives recomposition; the painter callbacks write to the same instance that is
        // collected below.
        val imageState = remember(data.imageUrl) { MutableStateFlow(LoadingState.LOADING) }
        // Collecting as state makes painter callbacks that change the flow recompose the image
        // with the new loading state.
        val imageLoadingState by imageState.collectAsState()

        // Height is cardWidth times imageFraction, for example 360.dp × 9/16 = 202.5.dp. When the
        // caller's state is FAILED it wins; otherwise the painter's own progress is shown.
        FuseLoadingImage(
            modifier = Modifier
                .height(imageHeight)
                .fillMaxWidth()
                .constrainAs(imageRef) {
                    // The image sits 16.dp below the card's top and is centred between the
                    // parent's start and end.
                    top.linkTo(parent.top, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .testTag("banner_card_image_$index"),
            painter = rememberAsyncImagePainter(
                model = data.imageUrl,
                onLoading = { imageState.value = LoadingState.LOADING },
                onSuccess = { imageState.value = LoadingState.LOADED },
                onError = { imageState.value = LoadingState.LOADED },
                contentScale = ContentScale.Crop,
                filterQuality = FilterQuality.Low
            ),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            state = if (state == LoadingState.FAILED) state else imageLoadingState
        )


        // The subtitle is placed 8.dp below the image and is cut to one line with an ellipsis.
        FuseText(
            modifier = Modifier
                .constrainAs(subtitleRef) {
                    top.linkTo(imageRef.bottom, margin = 8.dp)
                    start.linkTo(imageRef.start)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)

                    // fillToConstraints stretches the subtitle across the whole space between its
                    // start and end links, so long text is ellipsized rather than widening the
                    // card.
                    width = Dimension.fillToConstraints
                }
                .testTag("banner_card_subtitle_$index"),
            text = data.subtitle,
            color = subtitleColor(),
            fontSize = 25.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            loadingState = state
        )

        // The copy's width is textWidth less 56.dp, for example the preview's 400.dp gives 344.dp.
        FuseText(
            modifier = Modifier
                .width(textWidth - 56.dp)
                .constrainAs(copyRef) {
                    // The copy follows the subtitle directly with no margin and is anchored to the
                    // card's start edge.
                    top.linkTo(subtitleRef.bottom)
                    start.linkTo(parent.start)
                }
                .testTag("banner_card_copy_$index"),
            text = data.copy,
            color = copyColor(),
            fontSize = 16.sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            loadingState = state,
            shimmerWidth = 360.dp,
            shimmerLines = 2
        )
    }
}

@Composable
fun BannerCardSkeleton() {
    Column(
        Modifier
            .fillMaxSize()
            .background(backgroundColor()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Uses an empty BannerContent in the LOADING state, so the text and image are drawn by
        // their loading placeholders instead of real content.
        BannerCard(
            data = BannerContent(),
            state = LoadingState.LOADING,
            viewModel = PreviewBannersInteractionInterface(isSkeleton = true),
            imageFraction = (9f / 16f),
            index = 0
        )
    }
}

////////////
//  data  //
////////////

fun sampleBanner(): BannerContent {
    // Only id, subtitle and copy are set; every other field keeps the BannerContent default.
    return BannerContent(
        id = "0",
        subtitle = "This is the title",
        copy = "This is just some speil about how this is the copy on the image and now i'm rambling to fill up extra space"
    )
}

fun sampleBanners(): List<BannerContent> {
    // Gives three default-constructed banners, so each entry has the same default content.
    return listOf(BannerContent(), BannerContent(), BannerContent())
}

////////////
// Previews
////////////

@PreviewLightDark
@Composable
fun BannerCardPreview() {
    // The 360.dp column matches the copy shimmer width used in BannerCard.
    Column(
        Modifier
            .fillMaxHeight()
            .width(360.dp)
            .background(backgroundColor()), //TODO - make a new style for these previews. Maybe not 360 width?
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // LOADED makes the text draw its real content, while the image still follows the painter's
        // own progress because the state is not FAILED.
        BannerCard(
            data = sampleBanner(),
            state = LoadingState.LOADED,
            viewModel = PreviewBannersInteractionInterface(),
            imageFraction = (9f / 16f),
            textWidth = 400.dp,
            index = 0
        )
    }
}
