/*
 * Shows a full-screen error prompt with a white warning icon, a bold title, a body message and a
 * primary retry button, all stacked in one centered column. The body text is the remote error's
 * message, and the network-error string is passed to ifNullOrEmpty as its fallback. Pressing the
 * button only calls userInteracted on the supplied view model, so what happens after a retry
 * depends on that implementation.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.constraintlayout.compose.ConstraintLayout
import com.garbelio.data.internalconfig.IRemoteError
import com.garbelio.domain.error.ErrorPromptUserInteractionInterface
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.ColorText
import com.garbelio.fuse.theme.ColorTitleText
import com.garbelio.platform.R
import com.garbelio.platform.extension.ifNullOrEmpty

@Composable
fun ErrorServiceUnavailable(viewModel: ErrorPromptUserInteractionInterface, error: IRemoteError?) {
    // All three texts are read through stringResource, so they follow the current locale. The
    // destructured Triple only gives each text a local name.
    val (errorTitle, errorBody, buttonText) = Triple<String, String, String>(
        stringResource(R.string.error_generic_title),
        error?.errorMessage.ifNullOrEmpty(stringResource(R.string.error_network_error)),
        stringResource(R.string.error_try_again)
    )

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // Only one reference is needed, because the layout exists just to position the single
        // column.
        val (content) = createRefs()

        Column(
            modifier = Modifier.constrainAs(content) {
                // Linking both top and bottom to the parent centers the column vertically.
                // Arrangement.Top then stacks the children from the column's own top edge.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // The 96 dp margins on each side keep the column away from the screen edges.
                start.linkTo(parent.start, margin = 96.dp)
                end.linkTo(parent.end, margin = 96.dp)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // fillMaxWidth is applied before padding, so the icon takes the available width minus
            // 96 dp on each side. Crop may clip the vector to fill those bounds. The null
            // contentDescription makes accessibility services skip the icon. The test tags give UI
            // tests a stable handle on each element.
            Image(
                modifier = Modifier
                    .testTag("web_error_icon")
                    .fillMaxWidth()
                    .padding(horizontal = 96.dp),
                painter = rememberVectorPainter(image = Icons.Filled.Warning),
                contentScale = ContentScale.Crop,
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color.White)
            )

            // With maxLines set to 1, a long localized title is cut to a single line.
            FuseText(
                modifier = Modifier
                    .testTag("web_error_title"),
                text = errorTitle,
                color = ColorTitleText,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 1
            )

            // The 32 dp top padding separates the body from the title, and the 64 dp side padding
            // narrows the text further.
            FuseText(
                modifier = Modifier
                    .testTag("web_error_body")
                    .padding(start = 64.dp, top = 32.dp,end = 64.dp),
                text = errorBody,
                color = ColorText,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )

            // The button has the same 32 dp gap and 64 dp insets as the body, and it fills the
            // remaining width.
            FuseButton(
                modifier = Modifier
                    .testTag("web_error_button")
                    .padding(start = 64.dp, top = 32.dp,end = 64.dp)
                    .fillMaxWidth(),
                text = buttonText,
                onClick = { viewModel.userInteracted() },
                buttonType = FuseButton.PRIMARY
            )
        }
    }
}
