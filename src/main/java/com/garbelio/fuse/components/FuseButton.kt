/*
 * Defines the colour sets for the app's button styles: each constant supplies its own background,
 * text and border colour through the abstract getters, while all styles share one disabled colour.
 */
package com.garbelio.fuse.components

import androidx.compose.ui.graphics.Color

import com.garbelio.fuse.theme.Blue
import com.garbelio.fuse.theme.DisabledColor
import com.garbelio.fuse.theme.InactiveColor
import com.garbelio.fuse.theme.Pink
import com.garbelio.fuse.theme.PrimaryButtonColor
import com.garbelio.fuse.theme.SecondaryButtonColor
import com.garbelio.fuse.theme.TertiaryButtonTextColor

enum class FuseButton {

    /**
     * Border equals the background, so the outline blends into the fill; PINK and BLUE follow the
     * same pattern.
     */
    PRIMARY {
        override fun getBackgroundColor() = PrimaryButtonColor

        override fun getTextColor() = Color.White

        override fun getBorderColor(): Color {
            return PrimaryButtonColor
        }
    },
    /**
     * Border matches the text colour rather than the white fill, giving an outlined look.
     */
    SECONDARY {
        override fun getBackgroundColor() = Color.White

        override fun getTextColor() = SecondaryButtonColor

        override fun getBorderColor() = SecondaryButtonColor
    },
    TERTIARY {
        override fun getBackgroundColor() = Color.Black

        override fun getTextColor() = TertiaryButtonTextColor

        override fun getBorderColor() = InactiveColor
    },
    PINK {
        override fun getBackgroundColor() = Pink

        override fun getTextColor() = Color.White

        override fun getBorderColor(): Color {
            return Pink
        }
    },
    BLUE {
        override fun getBackgroundColor() = Blue

        override fun getTextColor() = Color.White

        override fun getBorderColor() = Blue
    },

    /**
     * Border is as white as the background, so only the pink text stands out.
     */
    ALERT_DIALOG_BUTTON {
        override fun getBackgroundColor() = Color.White

        override fun getTextColor() = Pink

        override fun getBorderColor() = Color.White

    };

    abstract fun getBackgroundColor(): Color
    abstract fun getTextColor(): Color
    abstract fun getBorderColor(): Color
    /**
     * Not open, so every style uses DisabledColor when disabled.
     */
    fun getDisabledColor(): Color = DisabledColor
}
