/*
 * Renders a full-screen Compose layout: a toolbar whose title depends on the given
 * BiometricCapability, a block of text, an image and one primary button. Every user action goes to
 * the IBiometricsDeclineInfoScreen callback rather than being handled here, so the callback's
 * implementer owns navigation and any other reaction. The screen reports itself once through
 * onScreenShown when it enters composition. Three previews render it for the multiple, face and
 * fingerprint capabilities using PreviewDeclineInfoScreen.
 */
package com.garbelio.login.ui.biometrics

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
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

import com.garbelio.domain.model.application.BiometricCapability
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.FuseToolbar
import com.garbelio.fuse.theme.backgroundColor
import com.garbelio.fuse.theme.textColor

import com.garbelio.login.R

/**
 * Holds no state of its own apart from the one-time effect. The title is recomputed on each
 * recomposition from capability, and callback is reached only through lambdas.
 */
@Composable
fun BiometricsDeclineInfoScreen(
    callback: IBiometricsDeclineInfoScreen,
    capability: BiometricCapability
) {
    // The when is used as an expression over an enum, so it must cover every BiometricCapability
    // value. Adding a value to that enum stops this from compiling until a title is chosen here.
    val title: String = when (capability) {
        // NONE yields an empty title instead of a string resource.
        BiometricCapability.NONE -> ""
        BiometricCapability.FINGERPRINT -> stringResource(id = R.string.B)
        BiometricCapability.FACE -> stringResource(id = R.string.w)
        BiometricCapability.MULTIPLE -> stringResource(id = R.string.h)
    }

    // A constant key runs the effect only on first composition. Recompositions don't repeat
    // onScreenShown, but leaving and re-entering composition does.
    LaunchedEffect(key1 = true) {
        callback.onScreenShown()
    }

    // The start back arrow maps to onClose, while the end close icon maps to onConfirm, the same
    // call as the bottom button. Swapping these changes which callback the caller receives.
    Scaffold(
        topBar = {
            FuseToolbar(
                modifier = Modifier.testTag("biometrics_declined_toolbar"),
                state = ToolbarState(
                    endIcon = ToolbarEndIcon.CLOSE,
                    title = title,
                    startIcon = ToolbarStartIcon.BACK_ARROW,
                    startActionCallBack = { callback.onClose() },
                    endActionCallBack = { callback.onConfirm() }
                )
            )
        },
        backgroundColor = backgroundColor(),
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Padded 16dp on all sides. The text is centred within its own bounds, while the
                // column aligns its children to the start.
                FuseText(
                    text = stringResource(id = R.string.g),
                    modifier = Modifier.padding(16.dp),
                    color = textColor(),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )

                // weight(1f) gives the image all the height left after the text and button are
                // measured, which pushes the button to the bottom of the screen.
                Image(
                    painter = painterResource(id = R.drawable.d),
                    contentDescription = stringResource(id = R.string.C),
                    modifier = Modifier
                        .padding(
                            top = 8.dp,
                            bottom = 8.dp
                        )
                        .weight(1f)
                        .testTag("biometrics_decline_image")
                )

                // Fills the width inside a 16dp inset. Its label comes from the fuse library's
                // string resources, not this module's R.
                FuseButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .testTag("biometrics_confirmation_declined_confirmation"),
                    onClick = { callback.onConfirm() },
                    text = stringResource(id = com.garbelio.fuse.R.string.c0),
                    buttonType = FuseButton.PRIMARY
                )
            }
        }
    )
}

/**
 * Each preview wraps the screen in a white, full-size Column; the screen's own Scaffold still
 * paints backgroundColor() over it.
 */
@Preview
@Composable
internal fun BiometricsDeclineInfoScreenBothPreview() {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BiometricsDeclineInfoScreen(PreviewDeclineInfoScreen(), BiometricCapability.MULTIPLE)
    }
}

@Preview
@Composable
internal fun BiometricsDeclineInfoScreenFacePreview() {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BiometricsDeclineInfoScreen(PreviewDeclineInfoScreen(), BiometricCapability.FACE)
    }
}

@Preview
@Composable
internal fun BiometricsDeclineInfoScreenFingerprintPreview() {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BiometricsDeclineInfoScreen(PreviewDeclineInfoScreen(), BiometricCapability.FINGERPRINT)
    }
}
