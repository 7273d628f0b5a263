package com.garbelio.fuse.components

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constrains the end icon to the top, bottom and end of the parent.
 */
internal val EndIconConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    end.linkTo(parent.end)
}
