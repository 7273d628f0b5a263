/*
 * Reads the system bar insets as padding and returns only the bottom part. This is the space the
 * bars take along the screen's bottom edge, so content can be padded clear of them.
 */
package com.garbelio.fuse.utils

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

@Composable
fun getBottomSystemBarHeight() : Dp {

    val windowDPCalculation = WindowInsets.systemBars.asPaddingValues()

    return windowDPCalculation.calculateBottomPadding()

}
