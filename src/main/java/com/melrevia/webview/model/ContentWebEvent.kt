/*
 * Open, mutable base so subclasses and callers can set currency, products and recommendations.
 */
package com.melrevia.webview.model

open class ContentWebEvent(
    var currencyCode: String = "GBP",
    var productData: List<ProductWebItem> = listOf(),
    var recommendedProducts: ProductRecommendations = ProductRecommendations()
) {
    /**
     * Quotes each catalogueID inside brackets, e.g. IDs A and B give ["A","B"]; no products give
     * [].
     */
    val productsString: String
        get() = productData.joinToString(",","[","]") { "\"${it.catalogueID}\"" }
}
