/*
 * Stateless ConstraintLayout rule that pins the search field to the parent's end and bottom,
 * offset 12dp below the parent's top.
 */
package com.garbelio.fuse.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ConstrainSearchField : (ConstrainScope) -> Unit {
    fun ConstrainScope.constrainSearchField() {
        top.linkTo(parent.top, 12.dp)
        bottom.linkTo(parent.bottom)
        end.linkTo(parent.end)
    }

    override fun invoke(scope: ConstrainScope) {
        scope.constrainSearchField()
    }
}
