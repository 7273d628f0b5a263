package com.garbelio.database.data

/**
 * A product's prices, stored in one column by ProductDaoConverters.
 */
data class PriceData(
    val wasPrice: Float = 0f,
    val wasPriceTo: Float = 0f,
    val price: Float = 0f,
    val priceTo: Float = 0f
)
