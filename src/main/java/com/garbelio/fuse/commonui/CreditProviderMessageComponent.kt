/*
 * Renders a full-width strip in the reversed accent colour that shows one message, centred both
 * ways, in small light text.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.ColorReversedAccent
import com.garbelio.fuse.theme.ColorTextLight

/**
 * The caller's modifier comes first, so fillMaxWidth and the background are applied after it; for
 * example, caller padding stays outside the coloured area.
 */
@Composable
fun CreditProviderMessage(modifier: Modifier = Modifier, message: String) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = ColorReversedAccent),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 8 dp padding sits on the text rather than the row, so the strip is the text height
        // plus 16 dp.
        FuseText(
            text = message,
            fontSize = 12.sp,
            color = ColorTextLight,
            modifier = Modifier
                .padding(8.dp),
        )
    }
}
