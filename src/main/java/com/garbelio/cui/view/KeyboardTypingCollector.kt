/*
 * Runs on each debounced text emission: it clears the typing flag, then returns the quick-menu
 * layout.
 */
package com.garbelio.cui.view

import kotlinx.coroutines.flow.FlowCollector

internal class KeyboardTypingCollector(
    private val fragment: CUIInputFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.cuiViewModel.userIsTyping(false)
        fragment.toggleQuickMenu(false)
    }

}
