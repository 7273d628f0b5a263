/*
 * Focus callback that forwards each focus change to the toolbar state and mirrors it into two
 * Compose states, isFocused for the current focus and hasFocused for any earlier focus.
 */
package com.garbelio.fuse.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.garbelio.domain.model.toolbar.ToolbarState

internal class FocusChangeHandler(
    private val toolbarState: ToolbarState,
    private val hasFocused: MutableState<Boolean>,
    private val isFocused: MutableState<Boolean>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        toolbarState.onFocusChanged(focusState.isFocused)
        // hasFocused is only ever set here, never cleared, so it stays true after focus is later
        // lost.
        if (focusState.isFocused && !hasFocused.value) {
            hasFocused.value = true
        }
        isFocused.value = focusState.isFocused
    }
}
