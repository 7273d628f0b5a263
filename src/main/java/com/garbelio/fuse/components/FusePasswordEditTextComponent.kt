/*
 * Renders a password text field with a show/hide toggle and an optional error caption under it,
 * plus two previews. The caller owns the text through value and onValueChange. The component keeps
 * only a remembered visibility flag, which switches both the masking transformation and the
 * trailing icon. Error display depends on isError alone: it picks the error colour set and adds
 * the caption.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garbelio.fuse.R
import com.garbelio.fuse.icons.Visibility
import com.garbelio.fuse.icons.VisibilityOff
import com.garbelio.fuse.theme.ErrorTextColour
import com.garbelio.fuse.theme.IconTintColour
import com.garbelio.fuse.utils.getDefaultFuseColours
import com.garbelio.fuse.utils.getErrorColours

@Composable
fun FusePasswordEditText(
    modifier: Modifier = Modifier,
    label: String = "Password",
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean = false,
    errorMessage: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    enabled: Boolean = true
) {
    var isFocused by remember { mutableStateOf(false) }
    // The field starts masked on first composition. Because this is remembered state, each tap on
    // the trailing button recomposes the field with the other transformation and icon.
    var passwordVisible by remember { mutableStateOf(false) }

    Column {
        // The caller's modifier goes on the text field, not the surrounding Column, so width or
        // padding passed in does not apply to the error caption.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.testTag("fuse_password_edit_text"),
            enabled = enabled,
            label = {
                FuseText(
                    text = label
                )
            },
            trailingIcon = {
                IconButton(onClick = { passwordVisible = !passwordVisible }) {
                    // The icon shows what a tap will do. When the password is visible it shows
                    // VisibilityOff with the hide description, otherwise Visibility with the show
                    // description.
                    val (icon, iconDescription) = if (passwordVisible) {
                        Pair(VisibilityOff, stringResource(R.string.hide_password_description))
                    } else {
                        Pair(Visibility, stringResource(R.string.show_password_description))
                    }
                    Icon(
                        imageVector = icon,
                        contentDescription = iconDescription,
                        tint = IconTintColour
                    )
                }
            },
            isError = false,
            visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            colors = if (isError) {
                // Error styling comes only from this colour set, because OutlinedTextField's own
                // isError is always passed false above.
                getErrorColours()
            } else {
                getDefaultFuseColours(isFocused)
            }
        )

        // The caption is composed only when isError is true. An empty errorMessage still adds the
        // caption, shifted 4dp down, indented 16dp and limited to 90% of the width.
        if (isError) {
            FuseText(
                modifier = Modifier
                    .testTag("fuse_password_edit_text_error")
                    .padding(start = 16.dp)
                    .offset(y = 4.dp)
                    .fillMaxWidth(0.9f),
                text = errorMessage,
                color = ErrorTextColour,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * Shows the error state with a filled value and caption on a white background, so the colours are
 * visible in the preview.
 */
@Preview
@Composable
fun FusePasswordEditTextErrorPreview() {
    Column(
        modifier = Modifier.background(Color.White)
    ) {
        FusePasswordEditText(
            value = "Password1",
            onValueChange = {},
            isError = true,
            errorMessage = "Password is required"
        )
    }
}

/**
 * Shows the default masked state with no error caption, using the default label.
 */
@Preview
@Composable
fun FusePasswordEditTextPreview() {
    Column(
        modifier = Modifier.background(Color.White)
    ) {
        FusePasswordEditText(
            value = "Password1",
            onValueChange = {}
        )
    }
}
