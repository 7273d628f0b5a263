/*
 * Shows an indeterminate circular spinner in the given colour, or nothing at all, depending on a
 * flag. A preview renders it switched on inside a white column.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garbelio.fuse.theme.magicBlue

/*
 @param enabled - Boolean - whether to have the loading icon visible
 @param color - Color - colour of the progress indicator
 @param modifier - Modifier
*/
@Composable
fun CircularIndeterminateProgressBar(enabled: Boolean, color: Color, modifier: Modifier) {

    // When enabled is false the composable emits no layout nodes, so it takes up no space instead
    // of leaving an empty 30 dp box.
    if (enabled) {
        // The caller's modifier is applied first, then the fixed 30 by 30 dp size and the test tag
        // that UI tests can look up.
        Row(
            modifier = modifier
                .width(30.dp)
                .height(30.dp)
                .testTag("circular_indeterminate_progress"),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(
                color = color
            )
        }
    }

}

@Composable
@Preview
fun CircularIndeterminateProgressBarPreview() {
    Column(
        Modifier.background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Passes a bare Modifier, so the preview shows only the built-in size and tag.
        CircularIndeterminateProgressBar(true, magicBlue, Modifier)
    }
}
