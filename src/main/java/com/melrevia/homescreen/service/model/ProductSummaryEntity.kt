/*
 * Describes a product summary from the service; the price block is optional, and each of its four
 * nullable values defaults to 0f when not supplied, so a value may be zero or null.
 */
package com.melrevia.homescreen.service.model

class ProductSummaryEntity(
    val id: String = "",
    val attributes: ProductSummaryEntity.Attributes
) {
    class Attributes(
        val clickUrl: String = "",
        val brand: String = "",
        val description: String = "",
        val price: PriceEntity? = null,
        val imageUrl: String = "",
        val linkUrl: String = "",
    ) {
        class PriceEntity(
            val wasPrice: Float? = 0f,
            val wasPriceTo: Float? = 0f,
            val price: Float? = 0f,
            val priceTo: Float? = 0f,
        )
    }
}
