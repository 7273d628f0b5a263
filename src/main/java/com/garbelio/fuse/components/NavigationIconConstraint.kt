package com.garbelio.fuse.components

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constrains the navigation icon to the top, bottom and start of the parent.
 */
internal val NavigationIconConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start)
}
