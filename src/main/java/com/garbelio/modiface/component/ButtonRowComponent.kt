/*
 * Draws a full-width row, aligned to the start and centred vertically, holding a single circular
 * camera button. Pressing the button first runs the caller's takePhotoOnClick callback and then
 * fires a long-press haptic pulse, so the callback runs even when haptics are off; the default
 * callback does nothing.
 */
package com.garbelio.modiface.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.components.FuseCircularModifaceButton
import com.garbelio.modiface.R

@Composable
fun ButtonRow(
    modifier: Modifier = Modifier,
    takePhotoOnClick: () -> Unit = { }
) {
    // Read here because a CompositionLocal can only be read during composition, not inside the
    // click lambda.
    val haptic = LocalHapticFeedback.current
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        FuseCircularModifaceButton(modifier = Modifier
            .scale(1.0f)
            .padding(bottom = 4.dp), onClick = {
            takePhotoOnClick()
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        }, iconRes = R.drawable.camera_outline, contentDescription = stringResource(id = R.string.take_photo), iconModifier = Modifier.scale(1.1f), 1.0f)

    }
}
