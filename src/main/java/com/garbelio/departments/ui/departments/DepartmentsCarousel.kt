/*
 * Shows a horizontal, scrollable row of department cards. The departments and the loading state
 * come as LiveData from the interaction callback, and five placeholder departments stand in while
 * the list is null or empty. The carousel measures its own width to decide how wide each card is
 * and tags every item with a screen position built from its index. It also overlays start and end
 * indicators that fade in only when the row can scroll that way. Three previews render it with
 * preview callbacks, one of them a skeleton.
 */
package com.garbelio.departments.ui.departments

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.garbelio.departments.viewmodel.IDepartmentsInteractionInterface
import com.garbelio.domain.model.departments.Department
import com.garbelio.domain.utils.createScreenPos
import com.garbelio.fuse.model.LoadingState

/**
 * Recomposes whenever the observed departments, the loading state, the measured width or either
 * scroll-direction flag changes.
 */
@Composable
fun DepartmentsCarousel(
    callback: IDepartmentsInteractionInterface
) {
    // Without an initial value this is null until the LiveData first emits, and that null becomes
    // an empty list further down.
    val state = callback.departments.observeAsState()
    // Starting at LOADING makes the cards render in their loading form before the first real
    // emission arrives.
    val loadingState = callback.loadingStates.observeAsState(initial = LoadingState.LOADING)
    val listState = rememberLazyListState()
    // Starts at 0.dp, so the first layout pass always uses the narrow-screen card fraction until
    // onGloballyPositioned reports the real width.
    val carouselWidth = remember { mutableStateOf(0.dp) }
    val localDensity = LocalDensity.current

    // derivedStateOf makes this composable recompose only when the boolean flips, not on every
    // scroll-offset change; reading .value here subscribes to it.
    val canScrollForward = remember {
        derivedStateOf { listState.canScrollForward }
    }.value

    val canScrollBackward = remember {
        derivedStateOf { listState.canScrollBackward }
    }.value

    val departments: List<Department> = state.value ?: emptyList()

            ConstraintLayout(
                modifier = Modifier.onGloballyPositioned {
                    // Converts the measured pixel width to dp with the current density, e.g. 1080
                    // px at density 2.75 gives about 392.7 dp, which selects the wider-screen
                    // fraction.
                    carouselWidth.value = with(localDensity) {
                        it.size.width.toDp()
                    }
                }

            ) {
                // The row and both indicators share one parent, so the indicators can be centred
                // vertically over the cards.
                val (endSwipeIndicator, startSwipeIndicator, lazyRow) = createRefs()
                LazyRow(
                    modifier = Modifier
                        .padding(top = 20.dp, bottom = 20.dp)
                        .testTag("departments_carousel")
                        .constrainAs(lazyRow) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                    ,
                    state = listState,
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Placeholder departments are shown while nothing has been loaded
                    val mutableList =
                        if (departments.isEmpty()) {
                            // Placeholders are used whenever the list is empty, whether no data
                            // has arrived yet or an empty list was delivered.
                            createSectionedDepartments()
                        } else
                            departments
                    // The items come from mutableList, so the placeholders also get indices and
                    // screen positions.
                    itemsIndexed(items = mutableList) {
                        // The screen position is written onto the item itself during composition,
                        // from its index and the last index, e.g. index 0 to 4 against 4 for the
                        // five placeholders.
                        index, item ->
                        item.screenPosition =
                            index.createScreenPos(
                                mutableList.size - 1
                            )
                        // Each card takes a fraction of the row's maximum width: below 380.dp it
                        // takes a quarter, otherwise a fifth, e.g. 360.dp gives cards of about
                        // 90.dp.
                        DepartmentCard(
                            Modifier
                                .fillParentMaxWidth(
                                    if (carouselWidth.value < 380.dp)
                                        0.25f else 0.2f
                                ),
                            item,
                            callback,
                            loadingState.value,
                            index,
                        )
                    }
                }

                // Shown only after the row has scrolled away from its start. It is pulled 6.dp
                // beyond the parent's start edge and has a fixed height of 62.dp.
                AnimatedVisibility(
                    visible = canScrollBackward,
                    modifier = Modifier.constrainAs(
                        startSwipeIndicator) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.wrapContent
                        start.linkTo(parent.start, (-6).dp)
                    }.height(62.dp),
                    enter = fadeIn(),
                    exit = fadeOut()

                ) {
                    StartIndicatorContent()
                }

                // Mirrors the start indicator, visible while there are items beyond the end of the
                // row.
                AnimatedVisibility(
                    visible = canScrollForward,
                    modifier = Modifier.constrainAs(
                        endSwipeIndicator
                    ) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.wrapContent
                        end.linkTo(parent.end, (-6).dp)
                    }.height(62.dp),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    EndIndicatorContent()
                }
            }
}

/**
 * Renders the carousel with default preview data on a white background.
 */
@Preview(showBackground = true)
@Composable
fun PreviewDepartmentCarousel() {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DepartmentsCarousel(
            PreviewIDepartmentsInterface()
        )
    }
}

/**
 * Same as the default preview but with the height fixed to 340.
 */
@Preview(showBackground = true, heightDp = 340)
@Composable
fun PreviewDepartmentCarouselSmall() {
    Column(
        modifier = Modifier
            .background(Color.White)
            .height(340.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DepartmentsCarousel(
            PreviewIDepartmentsInterface()
        )
    }
}

/**
 * Uses the skeleton preview callback to show the carousel's loading appearance.
 */
@Preview(showBackground = true, heightDp = 340)
@Composable
fun PreviewSkeletonDepartmentCarousel() {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DepartmentsCarousel(
            SkeletonPreviewIDepartmentsInterface()
        )
    }
}

/**
 * Five placeholder entries, so an empty carousel still fills the row with a card layout.
 */
fun createSectionedDepartments() = listOf(
    createSectionedDepartment(),
    createSectionedDepartment(),
    createSectionedDepartment(),
    createSectionedDepartment(),
    createSectionedDepartment()
)
