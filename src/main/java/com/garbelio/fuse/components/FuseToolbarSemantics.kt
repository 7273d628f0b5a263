/*
 * Sets the toolbar's traversal index to -1, below the default of 0, so accessibility traversal
 * reaches it before its sibling elements.
 */
package com.garbelio.fuse.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex

/**
 * Semantics for Fuse Toolbar.
 */
internal object FuseToolbarSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.traversalIndex = -1F
    }
}
