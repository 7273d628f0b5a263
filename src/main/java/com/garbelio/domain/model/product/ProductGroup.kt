package com.garbelio.domain.model.product

/**
 * A group of recommended products, in the order the service gave them.
 */
data class ProductGroup(
    val gId: String,
    val name: String,
    val products: List<ProductSummary> = emptyList()
)
