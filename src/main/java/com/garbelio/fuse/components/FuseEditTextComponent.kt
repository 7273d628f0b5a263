/*
 * Wraps a single-line outlined text field and, when the caller sets isError, shows a caption
 * beneath it; two previews render the normal and error states. Focus events update two remembered
 * flags. If the caller's error flag is off, those flags choose the colour set. The component never
 * validates input: whether an error shows depends only on isError and errorMessage.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garbelio.fuse.theme.ErrorColor
import com.garbelio.fuse.utils.getDefaultFuseColours
import com.garbelio.fuse.utils.getErrorColours

@Composable
fun FuseEditText(
    label: String,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean = false,
    errorMessage: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    enabled: Boolean = true
) {
    // Latches to true on the first focus and is never reset, so a later blur still counts the
    // field as having been focused.
    var isFocused by remember { mutableStateOf(false) }
    var showError by remember { mutableStateOf(false) }

    Column {
        val smallModifier = modifier
            .onFocusChanged {
                if (it.isFocused) {
                    isFocused = true
                }
                // Recomputed only when focus changes, reading the value from the latest
                // composition. Typing alone does not update it: focusing an empty field gives
                // false, then typing "5" and blurring gives true.
                showError = isFocused && value.isNotEmpty()
            }
            .testTag("fuse_edit_text")

        // isError takes precedence, so showError affects colours only while the caller reports no
        // error.
        val colors = if (isError) {
            getErrorColours()
        } else {
            getDefaultFuseColours(showError)
        }

        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = smallModifier,
            enabled = enabled,
            label = { FuseText(text = label) },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            colors = colors
        )
        // The caption appears whenever isError is true, even with the default empty message; its
        // test tag lets UI tests locate it.
        if (isError) {
            FuseText(
                text = errorMessage,
                modifier = Modifier
                    .testTag("fuse_edit_error")
                    .padding(start = 16.dp)
                    .offset(y = 4.dp)
                    .fillMaxWidth(0.9f),
                color = ErrorColor,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

@Preview(showBackground = false)
@Composable
fun FuseEditTextPreview() {
    Column(modifier = Modifier.background(color = Color.White)) {
        // The field is filled but never focused here, so showError stays false and default colours
        // apply.
        FuseEditText(
            label = "Account number",
            value = "50694969",
            onValueChange = {}
        )
    }
}

@Preview(showBackground = false)
@Composable
fun FuseEditTextErrorPreview() {
    Column(modifier = Modifier.background(color = Color.White)) {
        // Shows the error colours and the caption together.
        FuseEditText(
            label = "Account number",
            value = "50694969",
            onValueChange = {},
            isError = true,
            errorMessage = "Email or Account Number is required"
        )
    }
}
