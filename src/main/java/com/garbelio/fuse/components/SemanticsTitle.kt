package com.garbelio.fuse.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.paneTitle

internal class SemanticsTitle(
    private val title: String
) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Applies the title to the receiver as its pane title.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.paneTitle = title
    }
}
