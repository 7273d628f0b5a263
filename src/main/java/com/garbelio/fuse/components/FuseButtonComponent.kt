/*
 * Draws a rounded button of fixed height whose colors come from a FuseButton value, with an
 * optional leading icon, a text label and an optional loading spinner. The colors for text,
 * background and border are read from buttonType first. They then style a Material Button holding
 * a Box, where a centered Row of icon and label shares its center point with the spinner. While
 * loading, the icon and label fade to zero alpha rather than being removed, so the button keeps
 * its size when the spinner appears. The preview functions at the end show one button per style.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * icon is a drawable resource id resolved through painterResource, and null gives a label-only
 * button. maxLines defaults to Int.MAX_VALUE, so no line limit is set unless the caller passes
 * one.
 */
@Composable
fun FuseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    buttonType: FuseButton,
    icon: Int? = null,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    fontSize: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    elevation: ButtonElevation = ButtonDefaults.elevation(),
    fontWeight: FontWeight = FontWeight.Normal
) {
    // Only the icon and label switch to the disabled color. The spinner further down always uses
    // the enabled text color.
    val textColor =
            if (enabled) {
                buttonType.getTextColor()
            } else {
                buttonType.getDisabledColor()
            }
    val backgroundColor = buttonType.getBackgroundColor()

    val borderColor = buttonType.getBorderColor()

    // A 1dp outline is drawn only when the style's border color differs from its background color.
    // A style whose two colors match gets no border at all.
    val border =
            if (borderColor != backgroundColor) BorderStroke(1.dp, borderColor)
            else null

    // When disabled, the background is gray for every style, whatever color buttonType gives.
    val colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = Color.Gray,
            disabledContentColor = Color.Black
    )

    // The caller's modifier is kept, and a 46dp height is added after it.
    Button(
            enabled = enabled,
            onClick = { onClick() },
            modifier = modifier.height(46.dp),
            elevation = elevation,
            shape = RoundedCornerShape(6.dp),
            border = border,
            colors = colors
    ) {
        // The Box lets the spinner sit on top of the Row at the same center, rather than beside
        // it.
        Box(contentAlignment = Alignment.Center) {

            //Center content
            Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                // Icon has different padding assigned to the text field if there is one
                val textModifier: Modifier
                // With an icon, the icon has 16dp of start padding and the label has 8dp before it
                // and 24dp after it. Without an icon, the label has 4dp on each side.
                if (icon != null) {
                    Icon(
                            painter = painterResource(id = icon),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .alpha(if (isLoading) 0F else 1F),
                            tint = textColor
                    )
                    textModifier = Modifier.padding(start = 8.dp, top = 2.dp, end = 24.dp)
                } else {
                    textModifier = Modifier.padding(start = 4.dp, top = 2.dp, end = 4.dp)
                }

                // Alpha 0 hides the label but keeps its layout space, so the button does not
                // shrink when isLoading turns true. The test tag lets UI tests find the label.
                // With softWrap off, the label does not break at word boundaries, and text that
                // overflows ends in an ellipsis.
                FuseText(
                        text = text,
                        modifier = textModifier
                            .alpha(if (isLoading) 0F else 1F)
                            .testTag("fuse_button_text"),
                        color = textColor,
                        fontSize = fontSize,
                        fontWeight = fontWeight,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = maxLines
                )
            }
            // The spinner is composed only while loading, and is drawn over the now transparent
            // icon and label.
            if (isLoading) {
                CircularIndeterminateProgressBar(enabled = true, color = buttonType.getTextColor(), modifier = Modifier.align(Alignment.Center) )
            }
        }
    }
}

/**
 * Shows the loading state on a PRIMARY button: the label is hidden and the spinner takes its
 * place.
 */
@Preview
@Composable
fun FuseButtonLoadingPreview() {
    FuseButton(
            modifier =
                    Modifier.fillMaxWidth()
                            .padding(start = 8.dp, top = 16.dp, end = 8.dp),
            onClick = {},
            text = "Sign In",
            buttonType = FuseButton.PRIMARY,
            isLoading = true
    )
}

/**
 * This and each later preview use the same full-width layout, the "Sign In" label and isLoading
 * false. Only the style passed as buttonType changes.
 */
@Preview
@Composable
fun FuseAlertDialogButtonPreview() {
    FuseButton(
            modifier =
            Modifier.fillMaxWidth()
                    .padding(start = 8.dp, top = 16.dp, end = 8.dp),
            onClick = {},
            text = "Sign In",
            buttonType = FuseButton.ALERT_DIALOG_BUTTON,
            isLoading = false,

            )
}

@Preview
@Composable fun FusePinkButtonPreview() {
    FuseButton(
            modifier =
                    Modifier.fillMaxWidth()
                            .padding(start = 8.dp, top = 16.dp, end = 8.dp),
            onClick = {},
            text = "Sign In",
            buttonType = FuseButton.PINK,
            isLoading = false,

    )
}

/**
 * Uses the same style as the loading preview, so the two show the label state and the spinner
 * state side by side.
 */
@Preview
@Composable fun FusePrimaryButtonPreview() {
    FuseButton(
            modifier =
                    Modifier.fillMaxWidth()
                            .padding(start = 8.dp, top = 16.dp, end = 8.dp),
            onClick = {},
            text = "Sign In",
            buttonType = FuseButton.PRIMARY,
            isLoading = false,

    )
}

@Preview
@Composable fun FuseSecondaryButtonPreview() {
    FuseButton(
            modifier =
                    Modifier.fillMaxWidth()
                            .padding(start = 8.dp, top = 16.dp, end = 8.dp),
            onClick = {},
            text = "Sign In",
            buttonType = FuseButton.SECONDARY,
            isLoading = false,

    )
}

@Preview
@Composable fun FuseTempSecondaryButtonPreview() {
    FuseButton(
            modifier =
                    Modifier.fillMaxWidth()
                            .padding(start = 8.dp, top = 16.dp, end = 8.dp),
            onClick = {},
            text = "Sign In",
            buttonType = FuseButton.BLUE,
            isLoading = false,

    )
}

@Preview
@Composable fun FuseTertiaryButtonPreview() {
    FuseButton(
            modifier =
                    Modifier.fillMaxWidth()
                            .padding(start = 8.dp, top = 16.dp, end = 8.dp),
            onClick = {},
            text = "Sign In",
            buttonType = FuseButton.TERTIARY,
            isLoading = false,

    )
}
