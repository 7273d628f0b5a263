package com.garbelio.fuse.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.theme.fuseProgressColor
import com.garbelio.fuse.theme.fuseProgressTrackColor
import kotlinx.coroutines.delay

@Composable
fun FuseProgressBar (
    modifier: Modifier = Modifier,
    progress: Float,
    color: Color = fuseProgressColor,
    backgroundColor: Color = fuseProgressTrackColor,
    animate: Boolean
) {
    // Starts at zero and jumps to the target after a short delay so the animated bar fills in.
    val progressAnimate = remember { mutableStateOf(0F) }

    // Keyed on progress, so this reruns whenever progress changes and the animated bar
    // follows the new value.
    LaunchedEffect(key1 = progress, block = {
        delay(timeMillis = 100)
        progressAnimate.value = progress
    })

    // Eases from the current value to progressAnimate using the indicator's standard spec, e.g. 0
    // to 0.6 once the delay ends.
    val animatedProgress = animateFloatAsState(
        targetValue = progressAnimate.value,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
    ).value

    Row(
        modifier = modifier
            .padding(2.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The caller's modifier is applied to the Row only, so its padding and other settings
        // take effect once.
        LinearProgressIndicator(
            modifier = Modifier
                .padding(2.dp)
                .fillMaxWidth()
                .fillMaxWidth()
                .testTag("fuse_progress_bar_indicator"),
            progress = if (animate) animatedProgress else progress,
            color = color,
            backgroundColor = backgroundColor)
    }
}


@Preview(showBackground = true)
@Composable
fun FuseProgressBarPreview() {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FuseProgressBar(progress = 0.6f, animate = false)
    }
}
