/*
 * ConstraintLayout rule that centres the start icon vertically, pins it to the parent's start and
 * hides it when the state's start icon is NONE.
 */
package com.garbelio.fuse.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState

class ConstrainStartIcon(private val state: ToolbarState) :
    (ConstrainScope) -> Unit {
    fun ConstrainScope.constrainStartIcon() {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        // Gone collapses the slot, so nothing is reserved for a NONE icon.
        visibility = if (state.startIcon != ToolbarStartIcon.NONE)
            Visibility.Visible else Visibility.Gone
    }

    override fun invoke(scope: ConstrainScope) {
        scope.constrainStartIcon()
    }
}
