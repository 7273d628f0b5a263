/*
 * Draws a one-line, 48dp-high error banner for an ErrorState, with a tinted icon followed by a
 * bold message, both chosen from the state. Tapping anywhere on the row calls userInteracted() on
 * the supplied interaction interface, so the caller decides what a tap means. Two previews render
 * the banner for the connection and load-failure states.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garbelio.domain.R
import com.garbelio.domain.error.ErrorPromptUserInteractionInterface
import com.melrevia.navigation.coordinator.ErrorState
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.ErrorPromptBackground
import com.garbelio.fuse.theme.ErrorPromptContent

/**
 * The whole row is the click target, so taps on the icon, the text or empty space all reach
 * userInteracted(). The state changes only what is drawn, never what a tap does.
 */
@Composable
fun ErrorPrompt(state: ErrorState, viewModel: ErrorPromptUserInteractionInterface) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(ErrorPromptBackground)
                .clickable(onClick = { viewModel.userInteracted() }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This when has no else branch, so it must name every ErrorState value. A new value fails
        // to compile here until it is given an icon. NONE shares the Refresh icon with
        // FAILED_TO_LOAD.
        val icon: ImageVector =
            when (state) {
                ErrorState.NO_CONNECTION -> Icons.Filled.WifiOff
                ErrorState.FAILED_TO_LOAD, ErrorState.NONE -> Icons.Filled.Refresh
            }
        // Unlike the icon, the message falls back to an empty string through else, so NONE shows
        // the Refresh icon with no text.
        val message =
            when (state) {
                ErrorState.NO_CONNECTION -> stringResource(id = R.string.error_network_retry)
                ErrorState.FAILED_TO_LOAD -> stringResource(id = R.string.error_generic_server_error)
                else -> ""
            }
        // fillMaxHeight with ContentScale.Fit sizes the icon to the 48dp row height. The null
        // contentDescription leaves the icon out of accessibility announcements, so the message
        // text carries the meaning.
        Image(
            painter = rememberVectorPainter(image = icon),
            modifier =
                Modifier
                    .testTag("error_prompt_icon")
                    .fillMaxHeight()
                    .padding(horizontal = 16.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(ErrorPromptContent),
            contentDescription = null,
        )
        // maxLines = 1 keeps a long message from spilling out of the fixed-height row, and any
        // text past one line is cut off. The test tags here and on the icon let UI tests find each
        // part.
        FuseText(
            modifier =
                Modifier
                    .testTag("error_prompt_text")
                    .padding(end = 16.dp),
            text = message,
            color = ErrorPromptContent,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            maxLines = 1,
        )
    }
}

/**
 * Each preview places the banner at the top of a white, full-size column so its colors can be
 * checked against a plain page.
 */
@Preview
@Composable
fun PreviewErrorPromptConnection() {
    Column(
        modifier =
            Modifier
                .background(Color.White)
                .fillMaxSize(),
    ) {
        ErrorPrompt(state = ErrorState.NO_CONNECTION, viewModel = PreviewErrorPromptInteractionInterface())
    }
}

/**
 * Uses the same layout as the connection preview but shows the Refresh icon with the generic
 * server error text.
 */
@Preview
@Composable
fun PreviewErrorPromptLoad() {
    Column(
        modifier =
            Modifier
                .background(Color.White)
                .fillMaxSize(),
    ) {
        ErrorPrompt(state = ErrorState.FAILED_TO_LOAD, viewModel = PreviewErrorPromptInteractionInterface())
    }
}
