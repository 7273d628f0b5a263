/*
 * Shows the onboarding cards in a horizontal pager, one card per page, and passes each card's
 * button presses to the view model. A positive or negative press first reports the item as granted
 * or denied. It then animates to the next page or, on the last item, ends onboarding. A coroutine
 * watches the current page and reports when the third page is reached.
 */
package com.garbelio.onboarding.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garbelio.data.externalconfig.OnBoardingItem
import com.garbelio.onboarding.viewmodel.IOnBoardingInterface
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OnBoardingCarousel(list: List<OnBoardingItem>, viewModel: IOnBoardingInterface) {

    // Click callbacks are not suspend contexts, so page animations are launched in this
    // composition-bound scope.
    val coroutineScope = rememberCoroutineScope()
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val screenHeight = configuration.screenHeightDp.dp
    val pagerState = rememberPagerState(pageCount = { list.size })
    val fling = PagerDefaults.flingBehavior(
        state = pagerState,
        pagerSnapDistance = PagerSnapDistance.atMost(0)
    )

    // snapshotFlow emits each change of current page. Landing on index 2 reports list[1], the card
    // just left, as advanced, and this happens again on every return to that page. With fewer than
    // three items it never fires.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                if (page == 2) viewModel.onPushItemAdvanced(list[1])
            }
    }

    Box(
        modifier = Modifier
    )

    val horizontalPadding = 24.dp

    // The same 24dp is both the side inset and the page gap. Each card gets the screen height
    // minus 64dp, which matches its 32dp top and bottom padding.
    HorizontalPager(
        state = pagerState,
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        pageSpacing = horizontalPadding,
        flingBehavior = fling,
    ) { page ->
        OnBoardingCard(
            modifier = Modifier
                .padding(vertical = 32.dp),
            list[page],
            pagerState,
            page,
            screenWidth,
            screenHeight - 64.dp,
            onPositiveClickCallBack = { item ->
                viewModel.onPermissionGranted(item)
                if (item == list.last()) {
                    // The end of onboarding is decided by comparing the item with the last list
                    // element, not by page index.
                    viewModel.onOnboardingFinished()
                } else {
                    coroutineScope.launch {
                        // page + 1 stays in range because the last item takes the finish branch
                        // instead.
                        pagerState.animateScrollToPage(page + 1)
                    }
                }
            },
            onNegativeClickCallBack = { item ->
                viewModel.onPermissionDenied(item)
                if (item == list.last()) viewModel.onOnboardingFinished() else
                coroutineScope.launch {
                    pagerState.animateScrollToPage(page + 1)
                }
            }
        )
    }
}

@Composable
@Preview(
    name = "Onboarding Carousel",
    showBackground = true,
    widthDp = 393,
    heightDp = 852,
)
/**
 * Renders with sample data and a preview interface, so no real view model is needed.
 */
fun PreviewCarousel() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        PreviewBackgroundExample()
        OnBoardingCarousel(sampleItems(), PreviewOnBoardingInterface())
    }
}

/**
 * Three items are enough for the page-2 watcher to fire in the preview.
 */
fun sampleItems(): List<OnBoardingItem> {
    return listOf(
        OnBoardingItem(
            "Welcome",
            "Want to know a little more about what you can do with the Brightmart App?",
            "onboarding_welcome",
            0,
            "Let's go",
            "",
            ""
        ),
        OnBoardingItem(
            "Deal alerts",
            "Turn on push notifications and get all the latest deals straight away.",
            "onboarding_notification",
            0,
            "Okay",
            "Not now",
            "PUSH_PREF_SET"
        ),
        OnBoardingItem(
            "Track your orders",
            "Get the latest status on your orders in just a few quick taps.",
            "onboarding_track",
            0,
            "Next",
            "",
            ""
        )
    )
}
