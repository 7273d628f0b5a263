package com.garbelio.domain.model.product

/**
 * Product Information
 */
data class ProductSummary(
    val id: String,
    val clickUrl: String,
    val brand: String,
    val description: String,
    val price: Price?,
    val imageUrl: String,
    val linkUrl: String,
)
