package com.garbelio.fuse.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.V

internal class SemanticsTitle(
    private val title: String
) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Applies the title to the receiver through V.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        V(semantics, title)
    }
}
