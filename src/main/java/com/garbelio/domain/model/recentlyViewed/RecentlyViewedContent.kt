/*
 * Holds a placement title and its product cards, both defaulting to empty values.
 */
package com.garbelio.domain.model.recentlyViewed

import com.garbelio.domain.model.product.ProductCardData

data class RecentlyViewedContent(
    val placementTitle: String = "",
    val productList: List<ProductCardData> = emptyList()
)
