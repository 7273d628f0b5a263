/*
 * ConstraintLayout rule that centres the end icon vertically, pins it to the parent's end and
 * hides it when the state's end icon is NONE.
 */
package com.garbelio.fuse.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarState

class ConstrainEndIcon(private val state: ToolbarState) :
    (ConstrainScope) -> Unit {
    fun ConstrainScope.constrainEndIcon() {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        end.linkTo(parent.end)
        // Gone, not Invisible, so no space is kept for it.
        visibility = if (state.endIcon != ToolbarEndIcon.NONE)
            Visibility.Visible else Visibility.Gone
    }

    override fun invoke(scope: ConstrainScope) {
        scope.constrainEndIcon()
    }
}
