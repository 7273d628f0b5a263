/*
 * Preview implementation whose clicks do nothing and whose flow holds four preview items.
 */
package com.garbelio.departments.ui.continuebrowsing

import com.garbelio.domain.model.departments.ContinueBrowsingItem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PreviewContinueBrowsingCardInteractionInterface :
    IContinueBrowsingCardInteractionInterface {
    override fun onItemClick(item: ContinueBrowsingItem) {}

    /**
     * A new MutableStateFlow is built on each call. Its list is never changed, so the grid shows
     * the same four cards once collection begins.
     */
    override fun observeItems(): StateFlow<List<ContinueBrowsingItem>> {
        return MutableStateFlow(
            listOf(
                previewContinueBrowsingItem(),
                previewContinueBrowsingItem(),
                previewContinueBrowsingItem(),
                previewContinueBrowsingItem(),
            )
        )
    }
}
