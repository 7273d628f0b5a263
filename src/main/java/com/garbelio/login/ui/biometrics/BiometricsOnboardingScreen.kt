/*
 * Shows a full-screen prompt that offers to turn on biometric sign-in, with its wording and icons
 * chosen from the device's BiometricCapability. The main composable first maps the capability to a
 * BiometricsState holding the title, body and positive label. It reports the screen view once
 * through the callback, then lays out a toolbar, body text, an illustration with biometric icons
 * drawn over it, and two buttons in one ConstraintLayout. Every user action goes only to the
 * callback: close calls onDismiss, the primary button calls onEnableBiometrics and the secondary
 * one calls onDeclineBiometrics. Three previews render the screen for MULTIPLE, FACE and
 * FINGERPRINT.
 */
package com.garbelio.login.ui.biometrics

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.garbelio.domain.model.application.BiometricCapability
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.FuseToolbar
import com.garbelio.fuse.theme.surfaceColor
import com.garbelio.fuse.theme.textColor
import com.garbelio.login.R

@ExperimentalFoundationApi
@Composable
fun BiometricsOnboardingScreen(
    callback: IBiometricsOnboardingScreen,
    capability: BiometricCapability
) {

    // The when covers all four enum values, so adding a capability makes this stop compiling until
    // a branch is added. NONE falls back to the BiometricsState defaults. stringResource is read
    // during composition, so the texts are rebuilt on each recomposition.
    val state = when (capability) {
        BiometricCapability.NONE -> BiometricsState()
        BiometricCapability.FACE -> BiometricsState(
            title = stringResource(R.string.w),
            body = stringResource(R.string.x),
            positiveLabel = stringResource(R.string.s)
        )
        BiometricCapability.FINGERPRINT -> BiometricsState(
            title = stringResource(R.string.B),
            body = stringResource(R.string.D),
            positiveLabel = stringResource(R.string.t)
        )
        BiometricCapability.MULTIPLE -> BiometricsState(
            title = stringResource(R.string.h),
            body = stringResource(R.string.e),
            positiveLabel = stringResource(R.string.r)
        )
    }

    // The key is the constant true, so the effect starts once when the screen enters composition
    // and is not restarted by recomposition. It fires again only if the screen leaves composition
    // and comes back.
    LaunchedEffect(true) {
        callback.trackScreen("Biometrics Onboarding Screen")
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(surfaceColor())
            .testTag("biometrics_layout")) {
        // Each of the six refs is bound by one constrainAs below. The vertical layout is built
        // from the bottom up: the negative button is pinned to the parent bottom, the positive
        // button sits on top of it, and the illustration fills the space between the body text and
        // the positive button.
        val (toolbar, bodyText, illustration, images, positiveButton, negativeButton) = createRefs()

        FuseToolbar(
            modifier = Modifier
                .testTag("biometrics_on_boarding_toolbar")
                .constrainAs(toolbar) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            state = ToolbarState(
                endIcon = ToolbarEndIcon.CLOSE,
                title = state.title,
                endActionCallBack = { callback.onDismiss() }
            )
        )

        FuseText(
            modifier = Modifier
                .testTag("body_text")
                .constrainAs(bodyText) {
                    top.linkTo(toolbar.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            text = state.body,
            color = textColor(),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )

        // Top and bottom are linked to the body text and the positive button, so the illustration
        // is centred in the space left between them. A null contentDescription leaves it out of
        // accessibility services.
        Image(
            painter = painterResource(R.drawable.c),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(illustration) {
                    start.linkTo(toolbar.start)
                    top.linkTo(bodyText.bottom)
                    end.linkTo(toolbar.end)
                    bottom.linkTo(positiveButton.top)
                }
        )

        // This nested layout is linked to all four edges of the illustration, so the icons are
        // drawn over it. The 80dp bottom padding makes the box 80dp taller while it stays centred,
        // which lifts the icons about 40dp above the illustration's centre.
        ConstraintLayout(
            modifier = Modifier
                .constrainAs(images) {
                    top.linkTo(illustration.top)
                    bottom.linkTo(illustration.bottom)
                    start.linkTo(illustration.start)
                    end.linkTo(illustration.end)
                }
                .padding(bottom = 80.dp)
        ) {

            // Both refs exist for every capability. For MULTIPLE, fingerprint's end links to
            // face's start and face's start links to fingerprint's end, which forms a horizontal
            // chain that places the two icons side by side.
            val (face, fingerprint) = createRefs()

            // Drawn for FINGERPRINT and MULTIPLE. Because size comes before padding, the 5dp on
            // each side falls inside the 90dp box, so the image itself is 80dp wide.
            if (capability == BiometricCapability.MULTIPLE || capability == BiometricCapability.FINGERPRINT) {
                Image(
                    painter = painterResource(R.drawable.h),
                    contentDescription = null,
                    modifier = Modifier
                        .testTag("fingerprint_image")
                        .size(90.dp)
                        .constrainAs(fingerprint) {
                            start.linkTo(parent.start)
                            end.linkTo(face.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .padding(horizontal = 5.dp)
                )
            }

            // Drawn for FACE and MULTIPLE. NONE shows neither icon, and the nested layout stays
            // empty.
            if (capability == BiometricCapability.MULTIPLE || capability == BiometricCapability.FACE) {
                Image(
                    painter = painterResource(R.drawable.g),
                    contentDescription = null,
                    modifier = Modifier
                        .testTag("face_image")
                        .size(90.dp)
                        .constrainAs(face) {
                            start.linkTo(fingerprint.end)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .padding(horizontal = 5.dp)
                )
            }
        }

        // The 16dp bottom padding is the gap above the negative button. The label comes from
        // state, so it changes with the capability.
        FuseButton(
            modifier = Modifier
                .testTag("positive_button")
                .constrainAs(positiveButton) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(negativeButton.top)
                }
                .fillMaxWidth()
                .padding(start = 32.dp, end = 32.dp, bottom = 16.dp),
            onClick = { callback.onEnableBiometrics() },
            text = state.positiveLabel,
            buttonType = FuseButton.PRIMARY
        )

        // This is the lowest element. Its 32dp bottom padding keeps it off the screen edge, and
        // its label is the same for every capability.
        FuseButton(
            modifier = Modifier
                .testTag("negative_button")
                .constrainAs(negativeButton) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .fillMaxWidth()
                .padding(start = 32.dp, end = 32.dp, bottom = 32.dp),
            onClick = { callback.onDeclineBiometrics() },
            text = stringResource(R.string.M),
            buttonType = FuseButton.SECONDARY
        )
    }
}

/**
 * Each preview puts the screen in a white, full-size Column and passes PreviewBiometricsInterface
 * as the callback. MULTIPLE shows both icons.
 */
@ExperimentalFoundationApi
@Preview
@Composable
fun BiometricsOnboardingScreenBothPreview() {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BiometricsOnboardingScreen(
            callback = PreviewBiometricsInterface(),
            capability = BiometricCapability.MULTIPLE
        )
    }
}

/**
 * The FACE case shows only the face icon, with the face-specific texts.
 */
@ExperimentalFoundationApi
@Preview
@Composable
fun BiometricsOnboardingScreenFacePreview() {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BiometricsOnboardingScreen(
            callback = PreviewBiometricsInterface(),
            capability = BiometricCapability.FACE
        )
    }
}

/**
 * The FINGERPRINT case shows only the fingerprint icon, with the fingerprint-specific texts.
 */
@ExperimentalFoundationApi
@Preview
@Composable
fun BiometricsOnboardingScreenFingerprintPreview() {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BiometricsOnboardingScreen(
            callback = PreviewBiometricsInterface(),
            capability = BiometricCapability.FINGERPRINT
        )
    }
}
