/*
 * Builds Material TextFieldColors for the app's fields: a normal set and an error set. Both keep
 * the background transparent, so only the indicator line, label and cursor carry colour.
 */
package com.garbelio.fuse.utils

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.garbelio.fuse.theme.ErrorColor
import com.garbelio.fuse.theme.TextFieldFocusedColor
import com.garbelio.fuse.theme.TextFieldInactiveColor

//Custom text field colours

@Composable
fun getDefaultFuseColours(isEnabled : Boolean) : TextFieldColors {

    // isEnabled only swaps the unfocused indicator and label between black and the inactive
    // colour. Focused colours and the cursor stay TextFieldFocusedColor either way.
    return TextFieldDefaults.textFieldColors(
       backgroundColor = Color.Transparent,
       focusedIndicatorColor = TextFieldFocusedColor,
       unfocusedIndicatorColor = if (isEnabled) Color.Black else TextFieldInactiveColor,
       focusedLabelColor = TextFieldFocusedColor,
       unfocusedLabelColor = if (isEnabled) Color.Black else TextFieldInactiveColor,
       cursorColor = TextFieldFocusedColor

    )

}

@Composable
fun getErrorColours() : TextFieldColors {

    // Every indicator, label and cursor uses ErrorColor whether or not the field has focus. The
    // field therefore shows red-state styling even while it is being typed in.
    return TextFieldDefaults.textFieldColors(
        backgroundColor = Color.Transparent,
        focusedIndicatorColor = ErrorColor,
        unfocusedIndicatorColor = ErrorColor,
        focusedLabelColor = ErrorColor,
        unfocusedLabelColor = ErrorColor,
        cursorColor = ErrorColor

    )

}
