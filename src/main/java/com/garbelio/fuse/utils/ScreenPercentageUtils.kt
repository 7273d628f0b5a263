/*
 * Converts a percentage of the screen's height or width into Dp. It reads LocalConfiguration, so
 * the result follows configuration changes such as rotation.
 */
package com.garbelio.fuse.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun getDPOfScreenPercentage(percentage : Float, isHeight : Boolean) : Dp {

    val windowDPCalculation = LocalConfiguration.current

    val screenHeight = (windowDPCalculation.screenHeightDp).dp
    val screenWidth = (windowDPCalculation.screenWidthDp).dp

    if (isHeight) {
        // Percentage is on a 0–100 scale. With an 800dp-high screen, 25 gives 8dp × 25 = 200dp.
        return (screenHeight / 100f) * percentage
    }

    else {
        return (screenWidth / 100f) * percentage
    }

}
