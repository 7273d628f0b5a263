/*
 * Product display text; only brand, review count and shipping cost accept null.
 */
package com.garbelio.domain.model.criteo

data class RenderingAttributes(
    val brand: String? = "",
    val numberOfReviews: String? = "",
    val productBrand: String = "",
    val productTitle: String = "",
    val shippingCost: String? = ""
)
