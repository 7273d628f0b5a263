package com.garbelio.fuse.model

import androidx.compose.ui.graphics.Color

/**
 * A label shown with a colour swatch, as in a drop-down of colours.
 */
data class ColorLabelPair(val label: String, val color: Color)
