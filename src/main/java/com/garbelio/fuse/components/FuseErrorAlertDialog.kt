/*
 * Shows an alert dialog whose visibility is held in a caller-owned MutableState<Boolean> flag. The
 * dialog draws nothing while the flag is false. Closing it by either button or by a dismiss
 * request sets the flag back to false, so the caller's state stays in step. Title, message and
 * button labels each take a string resource id over a plain string when both are given. Two
 * previews render it already open, one with a single button and one with two.
 */
package com.garbelio.fuse.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garbelio.fuse.R
import com.garbelio.fuse.utils.ButtonConfig

@Preview
@Composable
fun ErrorAlertDialogPreview() {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Passes the flag as true so the preview opens the dialog at once, with a resource message
        // and only a confirm button.
        FuseErrorAlertDialog(
            mutableStateOf(true),
            message = stringResource(R.string.o),
            positiveButton = ButtonConfig(R.string.c0, button = FuseButton.ALERT_DIALOG_BUTTON)
        )
    }
}

/**
 * The title and message use their resource id when it is non-null and fall back to the plain
 * string otherwise. With neither given, the title and text slots show empty text.
 */
@Composable
fun FuseErrorAlertDialog(
    showErrorState: MutableState<Boolean>,
    title: String = "",
    @StringRes titleRes: Int? = null,
    message: String = "",
    @StringRes messageRes: Int? = null,
    positiveButton: ButtonConfig? = null,
    negativeButton: ButtonConfig? = null,
    onDismiss: (() -> Unit)? = null
) {
    // The flag is read during composition, so setting it to true later recomposes this call and
    // shows the dialog.
    if (!showErrorState.value) return
    // Tapping outside or pressing back closes the dialog without running either button's onClick;
    // onDismiss runs instead.
    AlertDialog(
        onDismissRequest = {
            onDismiss?.invoke()
            showErrorState.value = false
        },
        confirmButton = {
            positiveButton?.let {
                // A non-null textRes wins over text, and both paths are uppercased. For example,
                // text "retry" with textRes null becomes "RETRY".
                val text =
                    it.textRes?.let { res -> stringResource(id = res).uppercase() } ?: it.text.uppercase()
                // The button's own onClick runs first, then the flag is cleared, so the dialog
                // closes even when onClick is null.
                FuseButton(
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .testTag("errors_alert_button_positive_dialog"),
                    onClick = {
                            it.onClick?.invoke()
                            showErrorState.value = false
                    },
                    text = text,
                    buttonType = positiveButton.button
                )
            }
        },
        modifier = Modifier.testTag("errors_alert_dialog"),
        dismissButton = {
            negativeButton?.let {
                // This uses the same label rule as the confirm button. A null negativeButton
                // leaves the dismiss slot empty.
                val text =
                    it.textRes?.let { res -> stringResource(id = res).uppercase() } ?: it.text.uppercase()
                // Clicking this button closes the dialog the same way the confirm button does.
                FuseButton(
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .testTag("errors_alert_button_negative_dialog"),
                    onClick = {
                            it.onClick?.invoke()
                            showErrorState.value = false
                    },
                    text = text,
                    buttonType = negativeButton.button
                )
            }
        },
        title = {
            FuseText(
                text = titleRes?.let { res -> stringResource(id = res) } ?: title,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        },
        text = { FuseText(text = messageRes?.let { res -> stringResource(id = res) } ?: message) },
        backgroundColor = Color.White,
    )
}

@Preview
@Composable
fun SignOutConfirmDialogPreview() {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Uses only resource ids and fills both button slots, so the preview shows the two-button
        // layout.
        FuseErrorAlertDialog(
            showErrorState = mutableStateOf(true),
            titleRes = R.string.l,
            messageRes = R.string.j,
            positiveButton = ButtonConfig(R.string.s0, button = FuseButton.ALERT_DIALOG_BUTTON),
            negativeButton = ButtonConfig(android.R.string.cancel, button = FuseButton.ALERT_DIALOG_BUTTON)
        )
    }
}
