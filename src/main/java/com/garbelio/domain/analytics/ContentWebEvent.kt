/*
 * Mutable, subclassable product-content event; currency defaults to GBP.
 */
package com.garbelio.domain.analytics

open class ContentWebEvent(
    var currencyCode: String = "GBP",
    var productData: List<ProductWebItem> = emptyList(),
    var recommendedProducts: ProductRecommendationsWeb = ProductRecommendationsWeb("", emptyList())
) {
    /**
     * Recomputed on every read: IDs a and b give ["a","b"], and no products give [].
     */
    val productsString: String
        get() = productData.joinToString(",", "[", "]") { "\"${it.catalogueID}\"" }
}
