/*
 * Renders a horizontally scrolling, snapping row of banner cards fed by the view model's banners
 * and loading-state LiveData. The outer column measures its own width after layout and derives the
 * row height and the card text width from it. Until that callback fires, both values stay at 0 dp.
 * Scroll position drives the row's content padding: the start padding animates between 16 and 28
 * dp, and the end padding shrinks once the last item is the first visible one. Two previews render
 * the pager with a preview view model.
 */
package com.garbelio.banners.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garbelio.banners.viewmodel.BannersInteractionInterface
import com.garbelio.domain.utils.createScreenPos
import com.garbelio.fuse.extensions.scaledFlingBehavior
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.ScreenBackground

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BannersPager(viewModel: BannersInteractionInterface) {
	// A null value before the first emission becomes an empty list, which makes the row fall back
	// to sample banners below.
	val banners = viewModel.banners.observeAsState().value ?: listOf()
	val loadingState by viewModel.loadingState.observeAsState(initial = LoadingState.LOADING)

	var bannerHeight by remember { mutableStateOf(0.dp) }
	var bannerWidth by remember { mutableStateOf(0.dp) }
	val density = LocalDensity.current

	// The height is 0.8 of the measured width, so a column 400 px wide gets 320 px, converted to
	// dp. Writing these states recomposes the column with the new height.
	Column(
		modifier = Modifier
			.onGloballyPositioned { layoutCoordinates ->
				bannerHeight = with(density) { (layoutCoordinates.size.width * 0.8f).toDp() }
				bannerWidth = with(density) { layoutCoordinates.size.width.toDp() }
			}
			.height(bannerHeight),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		val lazyListState = rememberLazyListState()

		// The remembered derivedStateOf values recompose readers only when the scroll flag or the
		// index actually changes, not on every scroll pixel.
		val canScroll = remember { derivedStateOf { lazyListState.canScrollBackward } }
		val firstVisibleIndex = remember { derivedStateOf { lazyListState.firstVisibleItemIndex } }
		// With 3 banners this is true only when index 2 is first visible. With an empty list the
		// target is -1 and never matches, so sample items keep the 28 dp end padding.
		val canScrollEnd = firstVisibleIndex.value == banners.size - 1

		val endPadding =
			when {
				canScrollEnd -> 16
				else -> 28
			}

		// The start padding stays at 16 dp at the row's start and animates linearly over 500 ms to
		// 28 dp once the row can scroll backward.
		val padding by animateIntAsState(
			targetValue = when {
				canScroll.value -> 28
				else -> 16
			},
			animationSpec = tween(durationMillis = 500, delayMillis = 0, easing = LinearEasing)
		)

		// snapping fling with a 0.5 multiplier
		val fling = scaledFlingBehavior(0.5f, rememberSnapFlingBehavior(lazyListState))

		LazyRow(
			modifier = Modifier.testTag("banner_carousel_horizontal_pager"),
			state = lazyListState,
			contentPadding = PaddingValues(start = padding.dp, end = endPadding.dp),
			reverseLayout = false,
			horizontalArrangement = Arrangement.spacedBy(12.dp),
			flingBehavior = fling
		) {
			// An empty banner list still renders the items from sampleBanners(), so the carousel
			// keeps its height and shows placeholder cards while loading instead of collapsing.
			val contentBanners = if (banners.isEmpty()) sampleBanners() else banners

			// Each item's screenPosition is reassigned during composition from its index and the
			// last index of whichever list is shown.
			itemsIndexed(items = contentBanners) { index, item ->
				item.screenPosition = index.createScreenPos(contentBanners.size - 1)

				Column(
					modifier = Modifier
						.fillParentMaxWidth()
						.padding(bottom = 20.dp),
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.CenterHorizontally
				) {
					// Every card gets the full measured column width as its text width, not the
					// narrower width left after content padding.
					BannerCard(
						data = item,
						state = loadingState,
						viewModel = viewModel,
						imageFraction = 0.5625f, // 16:9
						textWidth = bannerWidth,
						index = index
					)
				}
			}

		}
	}
}

@Composable
@Preview
fun PreviewFeaturedProductsCarousel() {
	Column(
		modifier = Modifier
			.fillMaxSize()
			.background(ScreenBackground),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		val viewModel = PreviewBannersInteractionInterface()
		BannersPager(viewModel = viewModel)
	}
}

@Preview
@Composable
fun SkeletonPreviewFeaturedProductsCarousel() {
	Column(
		modifier = Modifier
			.fillMaxSize()
			.background(ScreenBackground),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// This preview is the same as the one above, except that the preview view model is
		// constructed with true.
		val viewModel = PreviewBannersInteractionInterface(true)
		BannersPager(viewModel = viewModel)
	}
}
