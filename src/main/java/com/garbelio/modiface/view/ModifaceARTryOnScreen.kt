/*
 * Compose UI for a makeup try-on screen: a camera view with makeup applied, back buttons, and a
 * bottom sheet that can be swiped or tapped to show shade buttons and a shutter row.
 * ModifaceArTryOnScreen observes showModiface and productLookList from the view model, starts the
 * session once, and places everything in one ConstraintLayout. SelectShadeCard keeps a two-anchor
 * swipeable state that both gestures and taps move. ShadeScrollView sends each picked shade to
 * applyMakeup and setCurrentShadeName, and the name returns through currentShadeName as the label
 * under the buttons. Every back route calls navigateBack.
 */
package com.garbelio.modiface.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.modiface.mfemakeupkit.widgets.MFEMakeupView
import com.garbelio.fuse.commonui.BackButton
import com.garbelio.fuse.components.FuseCircularModifaceShadeButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.dividerColor
import com.garbelio.fuse.theme.themeColor
import com.garbelio.fuse.utils.getBottomSystemBarHeight
import com.garbelio.modiface.R
import com.garbelio.modiface.component.ButtonRow
import com.garbelio.modiface.model.ModifaceProductLook
import com.garbelio.modiface.viewmodel.ModifaceARViewModel
import com.garbelio.platform.extension.toDp
import com.garbelio.platform.utils.logging.logDebug

import kotlinx.coroutines.launch

import kotlin.math.roundToInt

/**
 * Camera preview with the makeup applied, anchored to the top start of the [layoutScope].
 */
@ExperimentalMaterialApi
@Composable
fun MakeUpView(layoutScope: ConstraintLayoutScope, layoutRef: ConstrainedLayoutReference, makeupView: MFEMakeupView) =
    AndroidView(factory = { makeupView }, modifier = layoutScope.run {
        // The modifier is built inside layoutScope.run because constrainAs is a member of
        // ConstraintLayoutScope and is only reachable with that scope as receiver.
        Modifier
            .background(themeColor())
            .constrainAs(layoutRef) {
                // Pinning to the parent's top start and then filling the size makes the camera
                // view cover the whole layout, behind anything composed after it.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
            .fillMaxSize()
    })

/**
 * Modiface make up AR experience one-stop-shop includes bottom sheet to select shades and
 * take a picture of the product look.
 *
 * @param: viewModel modiface view Model.
 */
@ExperimentalMaterialApi
@Composable
fun ModifaceArTryOnScreen(viewModel: ModifaceARViewModel) {
    // The context is read during composition so the launched effect and its coroutine can pass it
    // to startModiface.
    val localContext = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // observeAsState yields null until the LiveData has a value, which is why the checks below
    // compare with true and null.
    val showModiface by viewModel.showModiface.observeAsState()
    val productLookList by viewModel.productLookList.observeAsState()

    //Overriding the default back button event listener

    BackHandler {
        viewModel.navigateBack()
    }

    //Starting Modiface
    LaunchedEffect(true) {
        coroutineScope.launch {
            try {
                //starting modiface
                viewModel.startModiface(localContext)
            } catch (e: Exception) {
                logDebug("ModifaceTryOn Screen", e.toString())
            }
        }
    }

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // makeupRef and backRef are used in this scope; topRef and bottomRef are handed to
        // SelectShadeCard, which constrains its own columns with them.
        val (makeupRef, backRef, topRef, bottomRef) = createRefs()

        // The camera view needs both showModiface to be true and a non-null makeupView; if either
        // is missing, only the controls are drawn.
        if (showModiface == true) {
            viewModel.makeupView?.let { makeupView ->
                logDebug("modiface", "Makeup View was not null")
                MakeUpView(this@ConstraintLayout, makeupRef, makeupView)
            }
        }

        // SelectShadeCard later draws a full-screen column with a second back button at the same
        // padding, composed after this one.
        BackButton(
            modifier = Modifier.constrainAs(backRef) {
                start.linkTo(parent.start, 16.dp)
                top.linkTo(parent.top, 48.dp)
            },
            shape = RoundedCornerShape(25),
            onCLick = {
                viewModel.navigateBack()
            }
        )
        // The sheet is shown once the list has loaded; an empty list still shows the sheet, just
        // with no shade buttons.
        if (productLookList != null) {
            // For example, a 48.dp system bar gives 24.dp of extra sheet height, and no bar gives
            // 30.dp.
            productLookList?.let { shadeArr ->
        //Bottom nav height: 30.dp when there is no system navigation bar, else half of its height
                SelectShadeCard(viewModel,
                    shadeArr, this@ConstraintLayout, topRef, bottomRef,
                    if (getBottomSystemBarHeight() == 0.dp) 30.dp else getBottomSystemBarHeight() / 2
                )
            }
        }
    }
}

/**
 * Bottom sheet of the [ModifaceArTryOnScreen] that displays the shade selection buttons,
 * the shutter button and a back button.
 *
 * @param viewModel to manage Modiface MFEMakeupView and update the the view accordingly
 * @param shadeArr to render Shade button
 *
 */
@ExperimentalMaterialApi
@Composable
fun SelectShadeCard(
    viewModel: ModifaceARViewModel,
    shadeArr: List<ModifaceProductLook>,
    layoutScope: ConstraintLayoutScope,
    topLayoutRef: ConstrainedLayoutReference,
    bottomLayoutRef: ConstrainedLayoutReference,
    bottomNavHeight: Dp
) {

    layoutScope.run {
        // Initial state 0 maps to offset 0 in the anchors below, so the sheet starts fully open.
        val swipeableState = rememberSwipeableState(0)
        val density = LocalDensity.current
        val peekHeightPx = with(density) { 200.dp.toPx() }
        val topBarTagBoxHeight = with(density) { 55.dp.toPx() }
        val buttonRowHeight = with(density) { 110.dp.toPx() }
        // Closed-position offset: with bottomNavHeight 30.dp this is 195.dp, which is 390px at
        // density 2.
        val bottomSheetHeightPx = with(density) { (165.dp + bottomNavHeight).toPx() }
        // Offset 0 is state 0 (open), and an offset equal to the sheet height is state 1, where
        // the content is pushed down by that many pixels.
        val anchors = mapOf(0f to 0, bottomSheetHeightPx to 1)
        // One interaction source is shared by both tap-to-close clickables; with null indication
        // neither shows a ripple.
        val interactionSource = remember { MutableInteractionSource() }
        var shadeText by remember { mutableStateOf("") }
        val localContext = LocalContext.current
        val currentShadeName by viewModel.currentShadeName.observeAsState()
        // Recomputed on every recomposition, with underscores shown as spaces, so "Ruby_Red"
        // becomes "Ruby Red".
        shadeText = currentShadeName?.replace('_', ' ').toString()
        // This column fills the screen behind the sheet, so taps outside the sheet land on it.
        Column(
            Modifier
                .fillMaxSize()
                .clickable(interactionSource = interactionSource, indication = null) {
                    // Tapping anywhere above the sheet drags it down by the sheet height, which closes it
                    // from the open anchor; the shared interaction source and null indication keep
                    // the tap without a ripple.
                    swipeableState.performDrag(bottomSheetHeightPx)
                }
                .constrainAs(topLayoutRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
        ) {
            // This repeats the screen's back button at the same 16.dp/48.dp padding, inside the
            // tap-to-close layer.
            BackButton(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 48.dp
                ), shape = RoundedCornerShape(25),
                onCLick = {
                    viewModel.navigateBack()
                }
            )
        }

        //Swipeable value breakpoint: Closed and Open state
        Column(
            modifier = Modifier
                .swipeable(
                    state = swipeableState,
                    anchors = anchors,
                    orientation = Orientation.Vertical,
                    thresholds = { _, _ -> FractionalThreshold(0.1f) },
                )
                .constrainAs(bottomLayoutRef) {
                    // The sheet is pinned to the bottom. With a 0.1 fractional threshold, a
                    // release about 10% of the way between anchors (39px of 390px) settles on the
                    // other anchor.
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                }
        ) {

            //Making the Bottom sheet Swipeable
            Column(Modifier.offset {
                // The content moves down by the current swipe offset, rounded to whole pixels; at
                // the closed anchor, the sheet height is pushed below the column's bottom.
                IntOffset(0, swipeableState.offset.value.roundToInt())
            }) {
                // Taps on this wrapper around the shutter row drag the sheet down by its full
                // height, like the background layer.
                Column(
                    Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        swipeableState.performDrag(bottomSheetHeightPx)
                    }) {
                    // The row is 110.dp tall, converted to pixels and back, and its callback takes
                    // a photo with the current context.
                    ButtonRow(
                        Modifier.height(buttonRowHeight.toDp.dp)
                    ) { viewModel.takePhoto(localContext) }
                }

                //Shade selection header
                Column(Modifier.background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))) {
                    // The header row is 55.dp tall, and tapping it toggles the sheet. With a 390px
                    // sheet, offset 300 is past 195, so it drags by -390 toward open, while offset
                    // 0 drags by +390.
                    Row(
                        Modifier
                            .height(topBarTagBoxHeight.toDp.dp)
                            .fillMaxWidth()
                            .clickable {
                                // Halfway between the anchors is the open/closed split: past it the
                                // sheet is treated as closed and dragged up by the sheet height,
                                // otherwise dragged down by it.
                                swipeableState.performDrag(
                                    if (swipeableState.offset.value > bottomSheetHeightPx / 2) -bottomSheetHeightPx else bottomSheetHeightPx
                                )
                            }) {
                        // Title and chevron split the row width 2:1. The chevron's scaleY is 1.5
                        // when closed and -1.5, mirrored, when open, and its top and bottom
                        // padding swap to match.
                        FuseText(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 12.dp)
                                .weight(2f),
                            text = stringResource(R.string.select_a_shade),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                        )

                        //Toggle the Up & Down facing chevron based on the Swipeable state
                        Icon(
                            painterResource(R.drawable.outline_expand),
                            "",
                            Modifier
                                .weight(1f)
                                .scale(
                                    scaleX = 1.4f,
                                    scaleY = if (swipeableState.offset.value > bottomSheetHeightPx / 2) 1.5f else -1.5f
                                )
                                .padding(
                                    start = 40.dp,
                                    top = if (swipeableState.offset.value > bottomSheetHeightPx / 2) 12.dp else 0.dp,
                                    bottom = if (swipeableState.offset.value > bottomSheetHeightPx / 2) 0.dp else 12.dp
                                ),
                            tint = themeColor()
                        )
                    }
                }
                // The shade area is 200.dp tall, converted through pixels like the other sizes,
                // and holds a divider and then an overlay box.
                Column(Modifier.height(peekHeightPx.toDp.dp)) {
                    Divider(color = dividerColor(), thickness = 1.dp)
                    Box(Modifier.fillMaxWidth()) {
                        // The Box stacks the buttons and the name label; the label's 122.dp top
                        // padding places it below the 12.dp-padded button row.
                        ShadeScrollView(
                            Modifier.padding(top = 12.dp),
                            viewModel,
                            shadeArr
                        )

                        // Shows the underscore-free name of the most recently applied shade.
                        FuseText(
                            Modifier.padding(start = 16.dp, top = 122.dp, bottom = 34.dp),
                            text = shadeText,
                            fontSize = 16.sp
                        )
                    }
                }
            }
        }
    }
}

/**
 * Row of shade selection buttons, scrollable horizontally when there are more than three shades.
 *
 *
 * @param modifier applied to the row
 * @param viewModel to manage Modiface MFEMakeupView and update the the view accordingly
 * @param shadeArr to render Shade button
 *
 */
@ExperimentalMaterialApi
@Composable
fun ShadeScrollView(
    modifier: Modifier = Modifier,
    viewModel: ModifaceARViewModel,
    shadeArr: List<ModifaceProductLook>
) {
    // True until the user picks a shade, and while true the first shade is drawn as selected
    // without this function applying it.
    var isDefaultFirstShade by remember { mutableStateOf(true) }
    // Holds the last tapped shade; it is compared with each shade using ==.
    var selectedShadeState by remember { mutableStateOf(ModifaceProductLook()) }
    val hapticFeedback = LocalHapticFeedback.current
    // More than three shades makes the row scroll horizontally, so three stay fixed and four
    // scroll.
    val width = if (shadeArr.size > 3) {
        modifier.horizontalScroll(rememberScrollState()).fillMaxWidth()
    } else {
        modifier.fillMaxWidth()
    }
    Row(width) {
        // All buttons share one Box origin and are spaced by start padding, not by Row
        // arrangement.
        Box() {
            // Start offset in dp for the next button, growing by 78 per shade: 0, 78, 156, and so
            // on.
            var selectedStart = 0
            for (shade in shadeArr) {
                // A shade is highlighted if it is the first shade while the default holds, or if
                // it equals the last tapped shade.
                val isSelected =
                    (isDefaultFirstShade && shade == shadeArr[0]) || selectedShadeState == shade
                FuseCircularModifaceShadeButton(modifier = Modifier.padding(
                    start = selectedStart.dp,
                    top = 4.dp
                ),
                    onClick = {
                        if (!(shade == shadeArr[0] && isDefaultFirstShade)) {
                            isDefaultFirstShade = false
                            selectedShadeState = shade
                            // The look is applied before the name is set, so the label under the
                            // buttons follows the look change through currentShadeName.
                            viewModel.applyMakeup(shade.look)
                            viewModel.setCurrentShadeName(shade.shadeName)
                            hapticFeedback.performHapticFeedback(
                                HapticFeedbackType.LongPress
                            )
                        }
                    },
                    backgroundColor = viewModel.mfeShadeToComposeColour(shade.look), isSelected
                )
                // Runs for every shade on each recomposition of this row.
                logDebug("ModifaceTryOn Screen ShadeScrollView", shade.toString())
                // Horizontal spacing between consecutive shade buttons
                selectedStart += 78
            }
        }
    }
}
