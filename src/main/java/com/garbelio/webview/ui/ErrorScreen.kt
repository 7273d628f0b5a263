/*
 * Shows a full-screen replacement for a failed WebView page. It picks an icon and a message from
 * the WebViewErrorState, then lays out the icon, a title, the message and a retry button in one
 * column centred in a ConstraintLayout. Pressing the button calls WebViewErrorCallback.onError,
 * and the caller's enabled flag decides whether the button can be pressed. Two previews render the
 * Error and Network states with the button disabled.
 */
package com.garbelio.webview.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.BodyTextColor
import com.garbelio.fuse.theme.TitleTextColor
import com.garbelio.web.R
import com.garbelio.webview.model.WebViewErrorState

/**
 * Screen to be shown instead of a malfunctioning website
 * @param state The state of the WebView error
 * @param callBack Callback to trigger fetching the website again
 * @param enabled determines if the retry button is enabled
 * */
@Composable
fun ErrorScreen(state: WebViewErrorState, callBack: WebViewErrorCallback, enabled: Boolean) {
    // Only Network gets the Wi-Fi-off icon. Error and Healthy both fall back to the warning icon,
    // so the when stays exhaustive over the three states.
    val image = when (state) {
        is WebViewErrorState.Network -> Icons.Filled.WifiOff
        is WebViewErrorState.Error -> Icons.Filled.Warning
        is WebViewErrorState.Healthy -> Icons.Filled.Warning
    }
    // The title is the same resource string for every state; only the icon and body vary.
    val title = stringResource(R.string.web_error_title)
    // A non-empty text carried by the state always wins. The string resource is read only when
    // that text is empty, so the default message can be replaced per error. Healthy yields an
    // empty body.
    val text = when (state) {
        is WebViewErrorState.Network -> state.text.ifEmpty { stringResource(id = R.string.web_error_network_message) }
        is WebViewErrorState.Error -> state.text.ifEmpty { stringResource(id = R.string.web_error_generic_message) }
        is WebViewErrorState.Healthy -> ""
    }

    return ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // The single reference lets the column be pinned to all four parent edges.
        val (content) = createRefs()
        Column(
            modifier = Modifier.constrainAs(content) {
                // Linking both top and bottom centres the column vertically. The 96dp start and
                // end margins narrow it: on a 600dp-wide screen the column is 600 - 2 × 96 = 408dp
                // wide.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start, 96.dp)
                end.linkTo(parent.end, 96.dp)
            },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon's own 96dp padding stacks with the column margins. In the 408dp column the
            // icon area is 408 - 192 = 216dp, scaled with Fit and tinted black.
            Image(
                painter = rememberVectorPainter(image = image),
                contentDescription = null,
                modifier = Modifier
                    .testTag("web_error_icon")
                    .fillMaxWidth()
                    .padding(horizontal = 96.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(Color.Black),
            )
            // The title is capped at one line.
            FuseText(
                Modifier.testTag("web_error_title"),
                text = title,
                color = TitleTextColor,
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
            // The body has no line limit, so long messages wrap and push the button down.
            FuseText(
                Modifier
                    .testTag("web_error_body")
                    .padding(start = 64.dp, top = 32.dp, end = 64.dp),
                text = text,
                color = BodyTextColor,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Normal
            )
            // Clicks are forwarded without arguments. While enabled is false, FuseButton receives
            // that flag, which the previews use to show the disabled look.
            FuseButton(
                Modifier
                    .testTag("web_error_button")
                    .padding(start = 64.dp, top = 32.dp, end = 64.dp)
                    .fillMaxWidth(),
                onClick = { callBack.onError() },
                text = stringResource(com.garbelio.platform.R.string.error_try_again),
                enabled = enabled,
                buttonType = FuseButton.PRIMARY,
            )
        }
    }
}

/**
 * Renders the generic-error state on a white background.
 */
@Preview(showBackground = true)
@Composable
fun PreviewErrorScreenError() {
    Column(
        modifier = Modifier
            .background(Color.White),
    ) {
        // WebViewErrorState.Error() is built with its default arguments. If its text is empty, the
        // generic message resource is shown.
        ErrorScreen(
            state = WebViewErrorState.Error(),
            callBack = PreviewWebViewErrorCallback(),
            enabled = false
        )
    }
}

/**
 * Renders the network-error state, which shows the Wi-Fi-off icon.
 */
@Preview(showBackground = true)
@Composable
fun PreviewErrorScreenNetwork() {
    Column(
        modifier = Modifier
            .background(Color.White),
    ) {
        ErrorScreen(
            state = WebViewErrorState.Network(),
            callBack = PreviewWebViewErrorCallback(),
            enabled = false
        )
    }
}
