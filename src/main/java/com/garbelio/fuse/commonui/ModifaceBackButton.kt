/*
 * Draws a Material button with no content, so only its shape and a translucent accent background
 * are visible. light sets that alpha and defaults to 0.6, and each click is forwarded to onCLick.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garbelio.fuse.theme.ColorTestAccent

@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape,
    onCLick: () -> Unit,
    light: Float = 0.6f,
) {
    Button(
        modifier = modifier,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = ColorTestAccent.copy(alpha = light),
        ),
        onClick = { onCLick.invoke() },
        content = { },
    )
}
