/*
 * Holds the keyboard height in pixels and an open flag, and turns them into bottom padding, using
 * caller-supplied padding while closed.
 */
package com.garbelio.domain.keyboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class KeyboardState(
    val keyboardHeight: Int = 0,
    val isOpen: Boolean
) {
    @Composable
    private fun keyboardHeightInDp(): Dp {
        return with(LocalDensity.current) {
            // Pixels become Dp at the current density, minus a fixed 56 dp.
            keyboardHeight.toDp() - 56.dp
        }
    }

    @Composable
    fun getPadding(
        additionalPadding: Dp = 0.dp,
        closedKeyboardPadding: PaddingValues = PaddingValues(0.dp)
    ): PaddingValues {
        // Computed on every call, even while closed, because it keys the remember below.
        val openedKeyboardPadding = keyboardHeightInDp() + additionalPadding

        // Recomputed when the open state or the padding values change
        return remember(isOpen, openedKeyboardPadding, closedKeyboardPadding) {
            if (isOpen) {
                PaddingValues(bottom = openedKeyboardPadding)
            } else {
                closedKeyboardPadding
            }
        }

    }
}
