/*
 * Draws one row of an account settings list, with a label on the left and a caller-supplied action
 * composable on the right. The caller supplies both the tap handler and the action content. A
 * preview renders one sample row.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garbelio.fuse.components.FusePreview
import com.garbelio.fuse.components.FuseText

@Composable
fun AccountSettingItem(
    text: String,
    action: @Composable () -> Unit,
    clickable: () -> Unit,
) {

    // The whole row is the tap target, and it stays at least 60dp tall even when the label and the
    // action are shorter.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 60.dp)
            .clickable(onClick = clickable),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        FuseText(
            modifier = Modifier.padding(8.dp),
            text = text,
            fontSize = 14.sp
        )
        // This weighted Spacer takes all leftover width, which pushes the action box to the far
        // end of the row.
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier.padding(8.dp),
            contentAlignment = Alignment.TopEnd,
        ) {
            action.invoke()
        }
    }
}

@FusePreview
@Composable
fun AccountSettingItemPreview() {
    AccountSettingItem(
        text = "Biometrics",
        clickable = {},
        action = { SearchIconButton(clickable = {}) }
    )
}
