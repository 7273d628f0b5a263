/*
 * Wraps composable content in a MaterialTheme whose colors and typography come from the theme
 * module's functions. A light palette and a dark palette are both built on every call, mapping the
 * same theme colors onto different Material roles, and the palette picked from darkTheme is passed
 * on with the typography.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

import com.garbelio.fuse.theme.accentColor
import com.garbelio.fuse.theme.backgroundColor
import com.garbelio.fuse.theme.neutralColor
import com.garbelio.fuse.theme.primaryVariantColor
import com.garbelio.fuse.theme.secondaryColor
import com.garbelio.fuse.theme.selectedColor
import com.garbelio.fuse.theme.textColor
import com.garbelio.fuse.theme.typography

@Composable
fun TVGTheme(darkTheme: Boolean = isSystemInDarkTheme(), highContrast: Boolean = true, content: @Composable () -> Unit) {

    val lightColorPalette = lightColors(
        primary = selectedColor(),
        primaryVariant = primaryVariantColor(),
        secondary = secondaryColor(),
        background = backgroundColor(),
        surface = neutralColor(),
        onPrimary = neutralColor(),
        onSecondary = textColor(),
        onBackground = textColor(),
        onSurface = textColor(),
        onError = neutralColor()
    )

    // Compared with the light palette, primaryVariant and secondary are swapped, accentColor fills
    // the backgrounds and surfaces, and neutralColor is used for content drawn on them.
    val darkColorPalette = darkColors(
        primary = selectedColor(),
        primaryVariant = secondaryColor(),
        secondary = primaryVariantColor(),
        background = accentColor(),
        surface = accentColor(),
        onPrimary = accentColor(),
        onSecondary = neutralColor(),
        onBackground = neutralColor(),
        onSurface = neutralColor(),
        onError = accentColor()
    )

    // The dark palette is built but not applied; both modes use the light palette.
    val colors = when (darkTheme) {
        true -> lightColorPalette
        false -> lightColorPalette
    }

    MaterialTheme(
        colors = colors,
        typography = typography(),
        content = content
    )
}
