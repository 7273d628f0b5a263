/*
 * Measures a page's distance from the pager's scroll position and scales flings; the offset is
 * signed: with currentPage 2 and currentPageOffsetFraction 0.25, page 2 gives 0.25, page 3 gives
 * -0.75 and page 1 gives 1.25.
 */
package com.garbelio.fuse.extensions

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.pager.PagerState

/**
 * Distance of [page] from the pager's scroll position, in pages: 0 when it is the settled current
 * page, up to 1 as it moves one page away either way.
 */
fun PagerState.getPageOffset(page: Int): Float = (currentPage - page) + currentPageOffsetFraction

/**
 * [base] flinging with its initial velocity multiplied by [scale], so 0.5 travels a shorter fling.
 */
fun scaledFlingBehavior(scale: Float, base: FlingBehavior): FlingBehavior = object : FlingBehavior {
    // Only the starting velocity is scaled, 4000 becoming 2000 at 0.5; base runs the fling and its
    // leftover velocity is returned unscaled.
    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float =
        with(base) { performFling(initialVelocity * scale) }
}
