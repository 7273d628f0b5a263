package com.garbelio.fuse.components

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constrains the toolbar title to the parent's top and bottom, and to its start and end
 * with [margin] on both sides.
 */
internal class ConstrainTitle(private val margin: Dp) :
    (ConstrainScope) -> Unit {
    fun ConstrainScope.constrainTitle() {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        // The same margin is applied at the start and the end, so the title stays centred between
        // them.
        start.linkTo(parent.start, margin)
        end.linkTo(parent.end, margin)
        // The width is taken from this Dimension setting, bounded by the start and end links
        // above.
        width = Dimension.fillToConstraints
    }

    override fun invoke(scope: ConstrainScope) {
        scope.constrainTitle()
    }
}
