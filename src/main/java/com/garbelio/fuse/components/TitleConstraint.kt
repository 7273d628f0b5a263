package com.garbelio.fuse.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constrains the title between the end of the start icon and the start of the end icon.
 */
internal class TitleConstraint(
    private val startIcon: ConstrainedLayoutReference,
    private val endIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * Pins the title between the two icons with no margin, and centres it vertically; a long title
     * is limited by both icon edges.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(startIcon.end)
            end.linkTo(endIcon.start)
        }
    }
}
