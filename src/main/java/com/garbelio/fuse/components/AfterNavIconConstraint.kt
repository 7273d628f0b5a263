/*
 * Implemented as a class holding the reference so a caller can remember one instance per
 * navigation icon; linking both top and bottom to the parent centres the element vertically.
 */
package com.garbelio.fuse.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constrains the start icon to the end of the navigation icon.
 */
internal class AfterNavIconConstraint(
    private val navigationIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(navigationIcon.end, margin = 8.dp)
        }
    }
}
