/*
 * A titled product list, empty by default, for the added-to-basket sheet.
 */
package com.garbelio.domain.model.recommendations

import com.garbelio.domain.model.product.ProductSummary

data class ProductRecommendations(
    val title: String = "",
    val products: List<ProductSummary> = listOf()
)
