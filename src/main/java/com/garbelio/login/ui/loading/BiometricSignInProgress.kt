/*
 * Takes no parameters and holds no state, so nothing inside it can report progress or end it.
 */
package com.garbelio.login.ui.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garbelio.fuse.components.CircularIndeterminateProgressBar
import com.garbelio.fuse.theme.magicBlue

/**
 * Shown over the main screen while a biometric sign-in with a redirect runs; the authenticator
 * pushes it and pops it when the sign-in ends.
 */
@Composable
fun BiometricSignInProgress() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // enabled is fixed to true, so the spinner always shows while this composable is on
        // screen.
        CircularIndeterminateProgressBar(enabled = true, color = magicBlue, modifier = Modifier)
    }
}
