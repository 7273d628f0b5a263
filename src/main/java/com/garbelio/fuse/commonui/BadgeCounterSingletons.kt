package com.garbelio.fuse.commonui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Both members are empty lambdas held once, so passing them adds no content and gives callers a
 * stable instance.
 */
internal object BadgeCounterSingletons {
    // Empty default content
    val defaultContent: @Composable BoxScope.() -> Unit = {}

    // Empty content passed to BadgeCounter
    val badgeCounterContent: @Composable BoxScope.() -> Unit = {}
}
