/*
 * Holds one composable lambda that draws a divider spanning the full width at a fixed height.
 */
package com.garbelio.ui.registration

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Full-width divider shown by the find-more dialog.
 */
internal object ComposableSingletonsFindMoreDialogKt2 {
    /**
     * Being a val on an object, the same lambda instance is reused wherever the divider is placed.
     */
    val divider: @Composable () -> Unit = {
        Divider(modifier = Modifier.fillMaxWidth().height(1.dp))
    }
}
