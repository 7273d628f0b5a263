/*
 * Draws a progress bar divided into equal steps. It draws either a row of segments that are each
 * full or empty, or, with overlay set, one continuous bar with step markers laid over it. An
 * optional text label that shows the current step and the total follows the bar.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.fuse.R

@Preview
@Composable
fun FuseFuseSteppedProgressBarPreview() {
    Column(
        modifier = Modifier.background(Color.White)
    ) {
        // Renders the segmented mode with the first two of five segments filled.
        FuseSteppedProgressBar(steps = 5, currentStep = 2)
    }
}

@Preview
@Composable
fun FuseFuseSteppedProgressBarWithStepsPreview() {
    Column(
        modifier = Modifier.background(Color.White)
    ) {
        FuseSteppedProgressBar(steps = 5, currentStep = 2, showLabel = true)
    }
}

@Composable
fun FuseSteppedProgressBar(
    modifier: Modifier = Modifier,
    steps: Int,
    currentStep: Int,
    showLabel: Boolean = false,
    overlay: Boolean = false
) {
    // Only the overlay's continuous bar uses this fraction; 2 of 5 steps gives 0.4.
    val progress = currentStep.toFloat() / steps

    if (overlay) {
        // The Box layers the step markers over the continuous bar
        Box(
            modifier = modifier
        ) {
            Column {
                FuseProgressBar(
                    progress = progress,
                    animate = false
                )
            }
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // Each step adds two equal-weight columns, a marker and a spacer, so each step
                    // spans 1/steps of the width; with 5 steps the markers start at 0%, 20%, 40%,
                    // 60% and 80%.
                    for (i in 1..steps) {
                        Column(
                            modifier = Modifier.weight(1f)
                        ) {
                            // The first marker, at the left edge, is half as wide as the others.
                            WhiteBox(heightUnits = 4, widthUnits = if (i == 1) 2 else 4)
                        }
                        Column(
                            modifier = Modifier.weight(1f)
                        ) {
                            // Alpha 0 hides this bar while it still takes up space in the layout
                            // beside the marker.
                            FuseProgressBar(
                                modifier = Modifier.padding(start = 0.dp, top = 2.dp, end = 2.dp, bottom = 2.dp).alpha(0f),
                                progress = 0f,
                                animate = false
                            )
                        }
                    }
                }
            }
        }
    } else {
        Column(
            modifier = modifier
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // A segment is full when its index is at or below currentStep.
                for (i in 1..steps) {
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        FuseProgressBar(
                            progress = if (i <= currentStep) 1f else 0f,
                            animate = false
                        )
                    }
                }
            }
        }
    }

    // The label is emitted outside the bar's Box or Column, so the caller's layout decides where
    // it sits; the previews' Column places it below the bar.
    if (showLabel) {
        FuseText(
            modifier = Modifier.padding(2.dp).testTag("fuse_stepped_progress_bar_step"),
            text = stringResource(R.string.fuse_stepped_progress_bar_step_count, currentStep, steps),
            fontSize = 12.sp,
        )
    }
}
