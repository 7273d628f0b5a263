/*
 * Mirrors a retail-media placement reply as nested data classes whose fields all have defaults, so
 * absent parts read as empty strings or empty lists.
 */
package com.garbelio.services.criteo

/**
 * One retail-media placement: its product containers, each with its beacons and products.
 */
data class Placement(
    val productContainer: List<ProductContainer> = emptyList()
) {
    /**
     * Carries its own load, view and click beacon addresses, alongside those of each product
     * inside it.
     */
    data class ProductContainer(
        val onLoadBeacon: String = "",
        val onViewBeacon: String = "",
        val onClickBeacon: String = "",
        val products: List<Product> = emptyList()
    )

    /**
     * renderingAttributes is a JSON string (brand, numberOfReviews, product_brand, product_title,
     * shippingCost).
     */
    data class Product(
        val productId: String = "",
        val image: String = "",
        val renderingAttributes: String = "",
        val comparePrice: String = "0",
        val price: String = "0",
        val parentSKU: String = "",
        val onLoadBeacon: String = "",
        val onViewBeacon: String = "",
        val onClickBeacon: String = "",
        val productPage: String = ""
    )
}
