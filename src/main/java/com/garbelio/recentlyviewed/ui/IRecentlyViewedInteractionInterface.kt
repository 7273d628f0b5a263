/*
 * Contract the carousel UI reads: observable content plus product-card callbacks, extended with a
 * notice that the carousel appeared.
 */
package com.garbelio.recentlyviewed.ui

import com.garbelio.domain.model.recentlyViewed.RecentlyViewedContent
import com.garbelio.fuse.commonui.ProductCardInteractionInterface
import kotlinx.coroutines.flow.StateFlow

interface IRecentlyViewedInteractionInterface : ProductCardInteractionInterface {

    val content: StateFlow<RecentlyViewedContent>

    fun onCarouselShown()
}
