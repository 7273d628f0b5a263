/*
 * Draws a full-width alert panel whose background, icon, icon description and icon and text color
 * all come from a FuseAlertType. The icon and message sit side by side in a row, and a full-width
 * button is added below them only when a ButtonConfig is passed. The four preview functions each
 * render one alert type, and only the last one takes the button path.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.garbelio.fuse.utils.ButtonConfig

@Composable
fun FuseAlert(
    modifier: Modifier = Modifier,
    text: String = "There is a problem",
    type: FuseAlertType = FuseAlertType.WARNING,
    iconModifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    config: ButtonConfig? = null,
) {
    // The caller's modifier comes before the background and width, so any padding it carries falls
    // outside the colored area.
    Column(
        modifier = modifier
            .background(type.containerColor)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                imageVector = type.icon,
                contentDescription = type.title,
                modifier = iconModifier
                    .padding(8.dp)
                    .rotate(if (type == FuseAlertType.ERROR) 180f else 0f)
                    .testTag("fuse_alert_icon"),
                tint = type.contentColor,
            )
            FuseText(
                text = text,
                color = type.contentColor,
                modifier = textModifier.padding(top = 10.dp, end = 8.dp, bottom = 8.dp)
                    .testTag("fuse_alert_text")
            )
        }
        // With a null config the column holds only the icon and text row.
        if (config != null) {
            FuseButton(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth()
                    .testTag(config.testTag),
                onClick = { config.onClick?.invoke() },
                text = config.text,
                buttonType = config.button,
            )
        }
    }
}

@FusePreview
@Composable
fun FuseAlertErrorPreview() {
    FuseAlert(type = FuseAlertType.ERROR)
}


@FusePreview
@Composable
fun FuseAlertConfirmationPreview() {
    FuseAlert(type = FuseAlertType.CONFIRMATION)
}


@FusePreview
@Composable
fun FuseAlertWarningPreview() {
    FuseAlert(type = FuseAlertType.WARNING)
}


@FusePreview
@Composable
fun FuseAlertInformationWithButtonPreview() {
    // This is the only preview that passes a config, so it is the one that shows the button below
    // the message.
    FuseAlert(
        text = "For your security, we now need you to login with your account number",
        type = FuseAlertType.INFORMATION,
        config = ButtonConfig(
            text = "Forgot your account number?",
            button = FuseButton.BLUE
        )
    )
}
