package com.solraren.android.sdk

import android.view.View

import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the view to the given offset along the axis of its long scroll.
 */
internal class ScrollPositionAction(private val scrollState: LongScrollResult, private val view: View, private val offset: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both vertical kinds scroll only along y, discarding any horizontal position.
        when (scrollState) {
            is LongScrollResult.LongHorizontal -> {
                view.scrollTo(offset, 0)
            }
            is LongScrollResult.LongVerticalHorizontal, is LongScrollResult.LongVertical -> {
                view.scrollTo(0, offset)
            }
        }
    }
}
