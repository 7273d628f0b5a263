/*
 * Builds the KeyboardOptions for the app's email, password and postcode fields. All three turn
 * autocorrect off, and each function is composable, so it can only be called from a composition.
 */
package com.garbelio.fuse.utils

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

@Composable
fun returnEmailKeyboardOption(): KeyboardOptions {
    return KeyboardOptions(
        capitalization = KeyboardCapitalization.None,
        autoCorrect = false,
        keyboardType = KeyboardType.Email
    )
}

@Composable
fun returnPasswordKeyboardOption() : KeyboardOptions {
    return KeyboardOptions(
        capitalization = KeyboardCapitalization.None,
        autoCorrect = false,
        keyboardType = KeyboardType.Password
    )

}

@Composable
fun returnPostCodeKeyboardOption() : KeyboardOptions {
    // Characters capitalization asks the keyboard to upper-case every letter typed, unlike the
    // other two options, which leave capitalization off.
    return KeyboardOptions(
        capitalization = KeyboardCapitalization.Characters,
        autoCorrect = false,
        keyboardType = KeyboardType.Password
    )
}
