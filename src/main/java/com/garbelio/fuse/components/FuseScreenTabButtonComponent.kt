/*
 * Draws one full-width tab button whose border, fill and label color change with the selected flag
 * and reports taps through the caller's callback. The button keeps no selection state of its own.
 * The caller passes selected in and must change it after onClick for the look to switch. Two
 * previews render the button in each state on a white background.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.fuse.theme.selectedTabTextColor
import com.garbelio.fuse.theme.unselectedTabBackground
import com.garbelio.fuse.theme.unselectedTabColor

/**
 * The opt-in is there for combinedClickable; only onClick is given, so long presses and double
 * clicks do nothing.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ScreenTabButton(
    text: String,
    onClick: () -> Unit,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    // The remembered interaction source stays the same across recompositions, so the clickable
    // modifier does not get a new one each time; with the indication set to null, presses show no
    // visual feedback.
    val interactionSource = remember { MutableInteractionSource() }

    // The caller's modifier comes first, so its settings apply outside the full-width border, test
    // tag, fill and click area. When selected, the border and the fill are both white.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = if (selected) Color.White else unselectedTabColor(),
                shape = RoundedCornerShape(
                    topStart = 1.dp,
                    topEnd = 1.dp,
                    bottomStart = 1.dp,
                    bottomEnd = 1.dp
                )
            )
            .testTag("fuse_screen_tab")
            .background(color = if (selected) Color.White else unselectedTabBackground())
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null, // disables ripple
                role = Role.Tab,
                onClick = { onClick() }
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label color also depends on the selected flag, so the text stays readable against
        // the white selected fill.
        FuseText(
            text = text,
            color = if (selected) selectedTabTextColor() else unselectedTabColor(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
    }

}

/**
 * The white background in this preview matches the selected fill and border, so only the label
 * marks the tab's outline here.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun ScreenTabButtonActivePreview() {
    Column(
        modifier = Modifier.background(Color.White)
    ) {
        ScreenTabButton(
            text = "Sign In",
            onClick = { },
            selected = true,
        )
    }
}

/**
 * The unselected preview uses a no-op click handler, so tapping it does not change its look.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun ScreenTabButtonPreview() {
    Column(
        modifier = Modifier.background(Color.White)
    ) {
        ScreenTabButton(
            text = "Sign In",
            onClick = { },
            selected = false,
        )
    }
}
