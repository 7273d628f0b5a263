/*
 * Renders a card with a text label and a switch side by side in one row. The switch does not hold
 * its own state: it shows the `checked` value it is given and reports each tap through
 * `onCheckedChanged`. It therefore moves only when the caller recomposes it with a new value. Two
 * previews show the checked and unchecked states.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.theme.checkedThumbColor
import com.garbelio.fuse.theme.checkedTrackColor
import com.garbelio.fuse.theme.uncheckedThumbColor

@Composable
fun ToggleCard(
    modifier: Modifier = Modifier,
    string: String,
    checked: Boolean,
    onCheckedChanged: (Boolean) -> Unit
) {
    Card(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights split the row width 3:1, so the label takes three quarters and the
            // switch one quarter, whatever the card width.
            FuseText(
                modifier = Modifier
                    .weight(3f)
                    .padding(start = 8.dp),
                text = string
            )
            // The unchecked track reuses `checkedTrackColor`, so the track looks the same in both
            // states and only the thumb colour changes. The test tag lets UI tests find this
            // switch.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChanged,
                modifier = Modifier
                    .weight(1f)
                    .testTag("toggle_card_switch"),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = checkedThumbColor(),
                    checkedTrackColor = checkedTrackColor(),
                    uncheckedThumbColor = uncheckedThumbColor(),
                    uncheckedTrackColor = checkedTrackColor()
                )
            )
        }
    }
}


/**
 * Both previews pass a no-op callback, so the switch stays fixed in the given state.
 */
@Preview
@Composable
fun ToggleCardCheckedPreview() {
    ToggleCard(string = "Sign In", checked = true, onCheckedChanged = {})
}

@Preview
@Composable
fun ToggleCardPreview() {
    ToggleCard(string = "Sign In", checked = false, onCheckedChanged = {})
}
