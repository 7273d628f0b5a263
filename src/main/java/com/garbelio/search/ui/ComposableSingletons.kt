/*
 * Holds one shared composable lambda that draws a 24dp close icon tinted with the theme foreground
 * colour, so callers reuse one instance instead of creating one on each call.
 */
package com.garbelio.search.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garbelio.fuse.theme.foregroundColor

internal object ComposableSingletons {
    object SearchListItemKt {
        /**
         * contentDescription is null, so any accessibility label must come from the surrounding
         * element.
         */
        val searchListItemLambda: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = foregroundColor(),
            )
        }
    }
}
