/*
 * Declares the recommended-product click handler that AddedToBasketViewModel implements.
 */
package com.garbelio.product.viewmodel

import com.garbelio.domain.model.product.ProductSummary

interface IAddedToBasketViewModel {
    fun onRecommendedProductClick(product: ProductSummary)
}
