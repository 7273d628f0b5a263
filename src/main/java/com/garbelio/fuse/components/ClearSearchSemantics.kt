/*
 * Semantics block that sets an accessibility content description to the given string, in the form
 * of the lambda taken by Modifier.semantics.
 */
package com.garbelio.fuse.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class ClearSearchSemantics(private val description: String) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = description
    }
}
