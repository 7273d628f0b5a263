/*
 * Holds one composable lambda that draws the filled close icon, with its accessibility text read
 * from the close string resource.
 */
package com.garbelio.ui.registration

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garbelio.login.R

/**
 * Close icon shown by the find-more dialog.
 */
internal object ComposableSingletonsFindMoreDialogKt1 {
    /**
     * Being a val on an object, one lambda instance is created and shared by every caller.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(id = R.string.close),
        )
    }
}
