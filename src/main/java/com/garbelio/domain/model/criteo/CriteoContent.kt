/*
 * Bundles three beacon strings with the product cards they go with; every field has a default.
 */
package com.garbelio.domain.model.criteo

import com.garbelio.domain.model.product.ProductCardData

data class CriteoContent (
    val onLoadBeacon: String = "",
    val onViewBeacon: String = "",
    val onClickBeacon: String = "",
    val products: List<ProductCardData> = emptyList()
)
