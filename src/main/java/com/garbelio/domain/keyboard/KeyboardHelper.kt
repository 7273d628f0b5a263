/*
 * Tracks the soft keyboard for Compose: a layout listener on the hosting view measures the strip
 * hidden below the visible window frame and publishes it as remembered state.
 */
package com.garbelio.domain.keyboard

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

@Composable
fun keyboardAsState(): State<KeyboardState> {
    val keyboardState = remember { mutableStateOf(KeyboardState(isOpen = false)) }
    val view = LocalView.current
    // Keyed on the view, so the listener is re-added for a new view and removed on dispose.
    DisposableEffect(view) {
        val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight: Int = view.rootView.height
            // E.g. root 2000 px and frame bottom 1200 give 800, above 15% (300), so open.
            val keypadHeight: Int = screenHeight - rect.bottom
            keyboardState.value = KeyboardState(
                isOpen = keypadHeight > screenHeight * 0.15,
                keyboardHeight = keypadHeight
            )
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        }
    }
    return keyboardState
}
