package com.garbelio.fuse.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constrains the search field to the top and start of the parent and before the given reference.
 */
internal class SearchFieldConstraint(
    val navigationIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * Sits 24dp below the parent top and stretches from the parent start to 16dp before the given
     * reference.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top, margin = 24.dp)
            start.linkTo(parent.start)
            end.linkTo(navigationIcon.start, margin = 16.dp)
            // Fill-to-constraints makes the width equal the space between the start and end links
            // rather than the content width.
            width = Dimension.fillToConstraints
        }
    }
}
