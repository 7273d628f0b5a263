/*
 * Draws a checkbox with a text label beside it in one row. The tick state is held inside the
 * composable and flips on each tap. The checked parameter only sets its starting value.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garbelio.fuse.theme.primary

@Composable
fun FuseCheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    label: String
) {

    // Because remember has no key, it keeps the first value of checked, so a later change to
    // checked from the caller does not reset the box.
    var isChecked by remember { mutableStateOf(checked) }

    Row(
        modifier = modifier
    ) {
        Checkbox(
            checked = isChecked,
            onCheckedChange = { isChecked = !isChecked },
            colors = CheckboxDefaults.colors(checkedColor = primary())
        )

        FuseText(
            modifier = Modifier.padding(start = 16.dp),
            text = label
        )
    }
}
