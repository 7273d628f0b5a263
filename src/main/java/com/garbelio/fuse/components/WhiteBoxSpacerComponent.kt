/*
 * Draws an empty white block whose size is a multiple of the given unit counts. It serves as a
 * spacer between other elements, and a preview shows it on a white column.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun WhiteBox(heightUnits: Int, widthUnits: Int) {
    // Width is `widthUnits` × 2 dp and height is `heightUnits` × 2.5 dp, so `WhiteBox(2, 4)` gives
    // a block 8 dp wide and 5 dp high. The top padding comes after the size, so it does not make
    // the block taller.
    Row(
        modifier = Modifier
            .background(Color.White)
            .width((widthUnits * 2).dp)
            .height((heightUnits * 2.5).dp)
            .padding(top = 4.dp)
            .testTag("white_box")
    ) { }
}


@Preview
@Composable
fun WhiteBoxPreview() {
    Column(
        modifier = Modifier.background(Color.White)
    ) {
        WhiteBox(2, 4)
    }
}
