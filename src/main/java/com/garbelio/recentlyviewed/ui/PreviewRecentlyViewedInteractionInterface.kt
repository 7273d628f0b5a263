/*
 * Supplies the carousel interface with constant content and callbacks that do nothing, so the
 * composable can render without a data source.
 */
package com.garbelio.recentlyviewed.ui

import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.recentlyViewed.RecentlyViewedContent
import com.garbelio.fuse.commonui.sampleProductCardData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class PreviewRecentlyViewedInteractionInterface : IRecentlyViewedInteractionInterface {
    private var stateMap: MutableMap<Any, Any> = LinkedHashMap()
    private var text: String = ""

    /**
     * The getter builds a new flow on every read, holding a title and five sample cards; since the
     * flow is not kept, no later value is ever emitted.
     */
    override val content: StateFlow<RecentlyViewedContent>
        get() = MutableStateFlow(
            RecentlyViewedContent(
                placementTitle = "This is a title",
                productList = listOf(
                    sampleProductCardData(), sampleProductCardData(), sampleProductCardData(), sampleProductCardData(), sampleProductCardData()
                )
            )
        )

    /**
     * Click and impression events are ignored, as is the carousel-shown call below.
     */
    override fun onProductClick(product: ProductCardData) = Unit
    override fun onProductShown(product: ProductCardData) = Unit

    override fun onCarouselShown() = Unit
}
