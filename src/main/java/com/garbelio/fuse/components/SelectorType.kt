/*
 * Lists the selector kinds; each constant returns the theme's selected and unselected colors,
 * fetched anew on every read.
 */
package com.garbelio.fuse.components

import androidx.compose.ui.graphics.Color

import com.garbelio.fuse.theme.selectedColor
import com.garbelio.fuse.theme.unselectedColor

enum class SelectorType {
    SIZE, COLOR, TEXT;

    val selectedColor: Color get() = selectedColor()
    val unselectedColor: Color get() = unselectedColor()
}
