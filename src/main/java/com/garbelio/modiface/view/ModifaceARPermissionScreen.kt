/*
 * Builds the camera-permission flow for the AR try-on as Jetpack Compose screens.
 * ModifacePermissionScreen hosts two stateless screens, ModifaceGetReadyToPose and
 * ModifaceAccessRequiredScreen, and shows one or the other by toggling two remembered booleans
 * inside AnimatedVisibility. The incoming PermissionState sets those booleans on each composition
 * until a denied result from the start button turns syncing off. A granted result goes to the
 * try-on screen. The access-required screen opens the app's system settings page and then
 * navigates back.
 */
package com.garbelio.modiface.view

import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.permissions.PermissionState
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.backgroundColor
import com.garbelio.fuse.utils.getDPOfScreenPercentage
import com.garbelio.modiface.R
import com.garbelio.modiface.viewmodel.ModifaceARPermissionsViewModel
import com.garbelio.platform.utils.logging.logDebug
import kotlinx.coroutines.launch

/**
 * Stateless screen shown after camera access is denied. It only reports taps through onBackClick
 * and onClick, so the caller decides what back and open-settings do.
 */
@Composable
fun ModifaceAccessRequiredScreen(
    onBackClick: () -> Unit = {},
    onClick: () -> Unit = {}
) {
    ConstraintLayout(
        modifier = Modifier
            .background(backgroundColor())
            .fillMaxSize()
    ) {
        // Destructures six references from createRefs, one for each constrained child below.
        val (title, image, subtitle, path, settingsButton, backButton) = createRefs()

        Icon(
            imageVector = Icons.Outlined.ArrowBack,
            contentDescription = stringResource(id = R.string.back_button),
            modifier = Modifier
                .constrainAs(backButton) {
                    start.linkTo(parent.start, margin = 16.dp)
                    top.linkTo(parent.top, margin = 16.dp)
                }
                .clickable { onBackClick() },
        )

        Image(
            modifier = Modifier
                .constrainAs(image) {
                    // The image hangs from the back icon's bottom rather than the parent top. The
                    // image, title, subtitle and path text form a chain, so moving the back icon
                    // shifts the whole stack.
                    top.linkTo(backButton.bottom, margin = 142.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .height(72.dp)
                .width(72.dp),
            painter = painterResource(id = R.drawable.modiface_access_required),
            contentDescription = stringResource(id = R.string.camera_access_required)
        )

        FuseText(
            modifier = Modifier.constrainAs(title) {
                top.linkTo(image.bottom, margin = 26.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            text = stringResource(R.string.camera_access_required),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        // The 20dp horizontal padding is applied after constrainAs, so it insets the text inside
        // the slot the constraints give it.
        FuseText(
            modifier = Modifier
                .constrainAs(subtitle) {
                    top.linkTo(title.bottom, margin = 8.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(start = 20.dp, end = 20.dp),
            text = stringResource(R.string.to_try_on_this_item),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )

        FuseText(
            modifier = Modifier
                .constrainAs(path) {
                    top.linkTo(subtitle.bottom, margin = 8.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(start = 20.dp, end = 20.dp),
            text = stringResource(id = R.string.camera_permission_path),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )

        // The bottom gap comes from getDPOfScreenPercentage(7f, isHeight = true) instead of a
        // fixed dp, so it follows the screen's height.
        val marginHeight = getDPOfScreenPercentage(7f, isHeight = true)
        // isHeight = false for a width passed to Modifier.width; both values are used directly as Dp.
        val buttonWidth = getDPOfScreenPercentage(89f, isHeight = false)

        // The button's width is fixed by buttonWidth and its height is fixed at 56dp. The start
        // and end links with 20dp margins then center it horizontally, and its bottom is pinned
        // marginHeight above the parent bottom.
        FuseButton(
            modifier = Modifier
                .width(buttonWidth)
                .height(56.dp)
                .constrainAs(settingsButton) {
                    bottom.linkTo(parent.bottom, margin = marginHeight)
                    start.linkTo(parent.start, margin = 20.dp)
                    end.linkTo(parent.end, margin = 20.dp)
                },
            onClick = { onClick() },
            text = stringResource(R.string.open_settings),
            buttonType = FuseButton.PRIMARY,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Preview
@Composable
fun ModifaceGetReadyToPose(
    onBackClick: () -> Unit = {},
    onClick: () -> Unit = {}
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor())
    ) {
        val (title, backButton, photo, needsAccess, startButton) = createRefs()

        Icon(
            imageVector = Icons.Outlined.ArrowBack,
            contentDescription = stringResource(id = R.string.back_button),
            modifier = Modifier
                .constrainAs(backButton) {
                    start.linkTo(parent.start, margin = 16.dp)
                    top.linkTo(parent.top, margin = 16.dp)
                }
                .clickable { onBackClick() },
        )

        // The title is anchored to the parent top, not the back icon, with a margin taken from 6
        // percent of screen height.
        val titleMarginTop = getDPOfScreenPercentage(6f, isHeight = true)
        FuseText(
            modifier = Modifier.constrainAs(title) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top, margin = titleMarginTop)
            },
            text = stringResource(id = R.string.get_ready_to_pose),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        val photoMarginTop = getDPOfScreenPercentage(3f, isHeight = true)
        val imageWidth = getDPOfScreenPercentage(89f, isHeight = false)

        // The second argument to getDPOfScreenPercentage is positional here and matches the
        // isHeight = true used for the other height values.
        Image(
            modifier = Modifier
                .height(getDPOfScreenPercentage(58f, true))
                .width(imageWidth)
                .constrainAs(photo) {
                    top.linkTo(title.bottom, margin = photoMarginTop)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            painter = painterResource(R.drawable.modiface_permission_photo),
            contentDescription = stringResource(R.string.makeup_try_on_example)
        )

        FuseText(
            modifier = Modifier
                .constrainAs(needsAccess) {
                    top.linkTo(photo.bottom, margin = 24.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(horizontal = 16.dp),
            text = stringResource(id = R.string.very_needs_access),
            textAlign = TextAlign.Center,
        )

        // fillMaxWidth with 16dp horizontal padding sizes the button from the full width, rather
        // than from a screen percentage as on the access-required screen.
        FuseButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .constrainAs(startButton) {
                    bottom.linkTo(parent.bottom, margin = 24.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            onClick = { onClick() },
            text = stringResource(id = R.string.start_now),
            buttonType = FuseButton.PRIMARY,
        )
    }
}

/**
 * Stateful host that connects the view model and the incoming permission state to the two screens
 * above.
 */
@Composable
fun ModifacePermissionScreen(
    viewModel: ModifaceARPermissionsViewModel,
    state: PermissionState
) {
    val systemUiController = rememberSystemUiController()

    // The constant key runs this effect once when the screen enters composition, not on every
    // recomposition. It resets the toolbar and colors the system bars to match the screen
    // background.
    LaunchedEffect(true) {
        viewModel.setToolbarState(ToolbarState())
        systemUiController.setSystemBarsColor(
            color = backgroundColor()
        )
    }

    val scope = rememberCoroutineScope()
    // While true, each composition copies state into the two visibility flags. Once false, later
    // state values no longer change which screen is shown.
    val shouldSync = remember { mutableStateOf(true) }
    val showReadyContent = remember { mutableStateOf(true) }
    val showAccessContent = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val density = LocalDensity.current

    BackHandler {
        viewModel.navigateBack()
    }

    // Runs in the composable body on every recomposition. For example, Unknown shows the ready
    // screen and Denied shows the access screen. Any other state, such as Granted, leaves both
    // flags as they were.
    if (shouldSync.value) {
        when (state) {
            PermissionState.Unknown -> {
                showReadyContent.value = true
                showAccessContent.value = false
            }

            PermissionState.Denied -> {
                showReadyContent.value = false
                showAccessContent.value = true
            }

            else -> {}
        }
    }

    // Both AnimatedVisibility blocks sit in the same parent. While one fades out and the other
    // enters, both can be drawn at once.
    AnimatedVisibility(
        visible = showReadyContent.value,
        enter = fadeIn(initialAlpha = 0.3f),
        exit = fadeOut()
    ) {
        ModifaceGetReadyToPose(onBackClick = { viewModel.navigateBack() },
            onClick = {
                scope.launch {
                    // The request suspends inside the remembered scope. Only Denied and Granted
                    // are handled. Any other result leaves the ready screen in place.
                    when (viewModel.getCameraPermission(true, false)) {
                        PermissionState.Denied -> {
                            logDebug("modiface", "Permission page denied onclick from rational")
                            // Syncing must stop here. Otherwise, the recomposition caused by
                            // changing the flags would rerun the sync with a state that may still
                            // be Unknown and switch straight back to the ready screen.
                            shouldSync.value = false
                            showReadyContent.value = false
                            showAccessContent.value = true
                        }

                        // On Granted the flags are left unchanged, because navigation replaces
                        // this screen.
                        PermissionState.Granted -> {
                            logDebug("modiface", "Permission page granted onclick from rational")
                            viewModel.navigateToTryOnScreen()
                        }

                        else -> {}
                    }
                }
            })
    }

    // The slide functions take a lambda that returns the starting offset in pixels. The density
    // converts 40dp to pixels, so the screen enters from 40dp below and leaves toward the same
    // offset, combined with a fade.
    AnimatedVisibility(
        visible = showAccessContent.value,
        enter = slideInVertically { with(density) { 40.dp.roundToPx() } } + fadeIn(
            initialAlpha = 0.3f
        ),
        exit = slideOutVertically { with(density) { 40.dp.roundToPx() } } + fadeOut()
    ) {
        // Tapping open-settings builds a package-scheme URI from this app's package name and
        // starts the application-details settings screen for it. It then navigates back right
        // away, so returning from settings does not land on this permission screen.
        ModifaceAccessRequiredScreen(onBackClick = { viewModel.navigateBack() },
            onClick = {
                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.setData(uri)
                context.startActivity(intent)

                viewModel.navigateBack()
            })
    }
}
