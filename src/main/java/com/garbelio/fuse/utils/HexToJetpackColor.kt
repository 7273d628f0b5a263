/*
 * Turns a hex colour string into a Compose Color through Android's parser.
 */
package com.garbelio.fuse.utils

import androidx.compose.ui.graphics.Color

class HexToJetpackColor {

    companion object {

        fun parseHexColor(colorString: String) : Color {

            // A string like "FF0000" gets a leading '#' first. parseColor throws
            // IllegalArgumentException for strings it cannot parse.
            if (colorString.contains('#')) {
                return Color(android.graphics.Color.parseColor(colorString))
            }
            else {
                return Color(android.graphics.Color.parseColor("#" + colorString))
            }

        }

    }

}
