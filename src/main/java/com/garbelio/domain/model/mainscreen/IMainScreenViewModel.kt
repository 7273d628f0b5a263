/*
 * Read-only state for the main screen: the basket count as a StateFlow, the rest as LiveData, with
 * setToolbarState as the one write path.
 */
package com.garbelio.domain.model.mainscreen

import androidx.lifecycle.LiveData
import com.garbelio.domain.model.recommendations.ProductRecommendations
import com.garbelio.domain.model.toolbar.ToolbarState
import kotlinx.coroutines.flow.StateFlow

/**
 * What the main screen's scaffold shows: the basket count, the toolbar, the added-to-basket sheet
 * and whether the screen is secure.
 */
interface IMainScreenViewModel {
    val basketCount: StateFlow<Int>
    /**
     * Nullable, so an absent recommendation set is a valid value.
     */
    val addedToBasketData: LiveData<ProductRecommendations?>
    val shouldShowToolbar: LiveData<Boolean>
    val toolbarState: LiveData<ToolbarState>
    val secureScreenState: LiveData<Boolean>

    fun setToolbarState(value: ToolbarState)
}
