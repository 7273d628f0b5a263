/*
 * Draws one onboarding card for a horizontal pager: an image, a title, a description and up to two
 * action buttons, laid out in a ConstraintLayout inside an elevated Card. The caller supplies the
 * pager state and the card's own page index; the card reads the pager's scroll fraction to scale
 * itself down while a swipe is under way. The buttons hand the same item back through the positive
 * or negative callback. Screens narrower than 500.dp get smaller fonts and tighter vertical
 * margins. Two preview functions render the card and a blurred column of text and buttons.
 */
package com.garbelio.onboarding.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.garbelio.data.externalconfig.OnBoardingItem
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseLoadingImage
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.ThemePreviews
import com.garbelio.fuse.extensions.getPageOffset
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.fuseBackground
import com.garbelio.fuse.theme.fuseSurface
import com.garbelio.fuse.theme.fuseTextPrimary
import com.garbelio.fuse.theme.fuseTextSecondary
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.abs

/**
 * Sizes itself from width and screenWidth and takes index together with pagerState for the
 * scroll-driven scale; the callbacks run only on button clicks and receive the item this card was
 * built from.
 */
@Composable
internal fun OnBoardingCard(
    modifier: Modifier = Modifier,
    item: OnBoardingItem,
    pagerState: PagerState,
    index: Int,
    width: Dp,
    screenWidth: Dp,
    onPositiveClickCallBack: (OnBoard: OnBoardingItem) -> Unit,
    onNegativeClickCallBack: (OnBoard: OnBoardingItem) -> Unit,

) {

    // The image is two thirds of the card width, e.g. width 300.dp gives 300 / 3 * 2 = 200.dp.
    val imageSize = width / 3 * 2
    // The offset is used only to test for NaN. The scale itself comes from the pager-wide
    // currentPageOffsetFraction, so every composed card gets the same factor at the same moment.
    val pageOffset = pagerState.getPageOffset(index)
    // Shrinks the card while the pager is being scrolled, never below 95%
    val scale = if (pageOffset.isNaN()) 0.95f else (1f - abs(pagerState.currentPageOffsetFraction)).coerceAtLeast(0.95f)
    val context = LocalContext.current
    // When true, the title margin is 24.dp instead of 40.dp, the description margin is 10.dp
    // instead of 24.dp, and the fonts are 28/16.sp instead of 30/18.sp.
    val isExtraPadded = screenWidth < 500.dp

    // The caller's modifier comes first, so padding it carries is applied outside the fixed width
    // and the scale. The card fills the available height, and its children are positioned against
    // that full height.
    Card(
        modifier = modifier
            .width(width)
            .scale(scale)
            .fillMaxHeight(),
        shape = RoundedCornerShape(10.dp),
        elevation = 20.dp
    ) {

        ConstraintLayout(
            modifier = Modifier
                .background(fuseSurface())
        ) {
            // One reference for each constrained child. The action row is pinned to the bottom and
            // the other three stack down from the top, so any spare height falls between the
            // description and the buttons.
            val (image, title, description, actions) = createRefs()
            // A new flow holding LOADED is built on each composition, so the image is always
            // handed the LOADED state.
            val loadingState = MutableStateFlow(LoadingState.LOADED).collectAsState().value

            // Looks up a drawable id by the resource name stored on the item. Keying remember on
            // item.resource repeats the lookup only when that name changes, not on every
            // recomposition caused by scrolling.
            val loadPoster: Int = remember(item.resource) {
                context.resources.getIdentifier(item.resource, "drawable", context.packageName)
            }

            FuseLoadingImage(
                modifier = Modifier
                    .size(imageSize)
                    .constrainAs(image) {
                        // Sits 16.dp below the card top and is centred horizontally by linking
                        // both sides to the parent.
                        top.linkTo(parent.top, margin = 16.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }, painter = painterResource(id = loadPoster),
                contentDescription = null,
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                state = loadingState
            )

            FuseText(
                modifier = Modifier.constrainAs(title) {
                    // The title's vertical position depends on the image's bottom, so changing
                    // imageSize moves all the text below it.
                    top.linkTo(image.bottom, margin = if (isExtraPadded) 24.dp else 40.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                text = item.title,
                color = fuseTextPrimary(),
                fontSize = if (isExtraPadded) 28.sp else 30.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,

                )


            FuseText(
                modifier = Modifier
                    .constrainAs(description) {
                        // The 16.dp side margins in the constraints and the 16.dp horizontal
                        // padding both apply, so the text sits inset from each card edge by both
                        // amounts.
                        top.linkTo(title.bottom, margin = if (isExtraPadded) 10.dp else 24.dp)
                        start.linkTo(parent.start, margin = 16.dp)
                        end.linkTo(parent.end, margin = 16.dp)
                    }
                    .padding(horizontal = 16.dp),
                text = item.description,
                color = fuseTextSecondary(),
                fontSize = if (isExtraPadded) 16.sp else 18.sp,
                textAlign = TextAlign.Center,

                )

            // The row spans the full width and is anchored 24.dp above the card bottom,
            // independent of how tall the text above it is.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(actions) {
                        bottom.linkTo(parent.bottom, margin = 24.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {


                // Inside with, isNotEmpty() tests the label string itself, so an empty secondary
                // label leaves out the button entirely. The primary button then takes the whole
                // row through its weight.
                with(item.secondaryLabel) {
                    if (isNotEmpty()) {
                        // Weight 1f on both buttons splits the row evenly when both are shown. The
                        // end padding here gives the gap between them, and only this button is
                        // limited to one line.
                        FuseButton(
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 16.dp),
                            onClick = { onNegativeClickCallBack(item) },
                            text = item.secondaryLabel,
                            buttonType = FuseButton.SECONDARY,
                            maxLines = 1
                        )
                    }
                }

                with(item.primaryLabel) {
                    if (isNotEmpty()) {
                        // The primary button is laid out after the secondary one, so it sits at
                        // the end of the row and calls the positive callback with the item.
                        FuseButton(
                            modifier = Modifier.weight(1f),
                            onClick = { onPositiveClickCallBack(item) },
                            text = item.primaryLabel,
                            buttonType = FuseButton.PRIMARY
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders one card at width 300.dp on a 700.dp screen. That width is not under 500.dp, so the
 * larger fonts and margins are used, and the image comes out 200.dp.
 */
@ThemePreviews
@Composable
fun OnBoardingPreview() {
    Box(
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(fuseBackground()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The pager has a single page and the card is index 0. The padding reserves 96.dp
            // above and 60.dp below, and the card fills the remaining height.
            OnBoardingCard(
                modifier = Modifier.padding(
                    start = 24.dp,
                    top = 96.dp,
                    end = 24.dp,
                    bottom = 60.dp
                ), item =
                OnBoardingItem(
                    "Deal Alerts",
                    "Turn on push notifications and get all the latest deals straight away.",
                    "onboardiing_notification",
                    30,
                    "Okay",
                    "Not now",
                    "notif"
                ), pagerState = rememberPagerState { 1 }, index = 0, width = 300.dp,
                screenWidth = 700.dp, onPositiveClickCallBack = {}, onNegativeClickCallBack = {}
            )
        }


    }

}

/**
 * Renders a column of alternating text blocks and full-width buttons with a 16.dp blur applied to
 * the whole column.
 */
@ThemePreviews
@Composable
fun PreviewBackgroundExample() {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .blur(radius = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        FuseText(
            text = "Nam ultrices luctus tellus, in venenatis justo bibendum in. Donec vel purus justo. Sed quis gravida augue. Aliquam venenatis, odio sit amet varius commodo, est leo tempor diam, non sagittis purus ex ut mi. Etiam lacinia pulvinar gravida. Fusce ultrices leo quis magna euismod congue. Vestibulum nec rutrum enim, vitae varius quam. Ut ut quam nunc.\n" +
                    "\n" +
                    "Mauris feugiat porttitor ligula, et rutrum ipsum eleifend sodales. Nullam quis ultricies felis. Cras ",
        )

        // Each button fills the column width and has an empty click handler, so tapping it in the
        // preview does nothing.
        FuseButton(
            modifier = Modifier
                .fillMaxWidth(),
            onClick = {},
            text = "Confirm",
            buttonType = FuseButton.PRIMARY
        )

        FuseText(
            text = "Nam ultrices luctus tellus, in venenatis justo bibendum in. Donec vel purus justo. Sed quis gravida augue. Aliquam venenatis, odio sit amet varius commodo, est leo tempor diam, non sagittis purus ex ut mi. Etiam lacinia pulvinar gravida. Fusce ultrices leo quis magna euismod congue. Vestibulum nec rutrum enim, vitae varius quam. Ut ut quam nunc.\n" +
                    "\n" +
                    "Mauris feugiat porttitor ligula, et rutrum ipsum eleifend sodales. Nullam quis ultricies felis. Cras ",
        )

        FuseButton(
            modifier = Modifier
                .fillMaxWidth(),
            onClick = {},
            text = "Confirm",
            buttonType = FuseButton.PRIMARY
        )
        // This third text and button pair repeats the first two unchanged, which makes the column
        // taller than a typical preview screen.
        FuseText(
            text = "Nam ultrices luctus tellus, in venenatis justo bibendum in. Donec vel purus justo. Sed quis gravida augue. Aliquam venenatis, odio sit amet varius commodo, est leo tempor diam, non sagittis purus ex ut mi. Etiam lacinia pulvinar gravida. Fusce ultrices leo quis magna euismod congue. Vestibulum nec rutrum enim, vitae varius quam. Ut ut quam nunc.\n" +
                    "\n" +
                    "Mauris feugiat porttitor ligula, et rutrum ipsum eleifend sodales. Nullam quis ultricies felis. Cras ",
        )

        FuseButton(
            modifier = Modifier
                .fillMaxWidth(),
            onClick = {},
            text = "Confirm",
            buttonType = FuseButton.PRIMARY
        )
    }

}
