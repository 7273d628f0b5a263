/*
 * Product line of a web analytics payload, with quantity defaulting to one.
 */
package com.garbelio.domain.analytics

/**
 * One product of a web page's analytics payload; the name falls back to the catalogue id.
 */
data class ProductWebItem(
    private val name: String = "",
    val catalogueID: String = "",
    val SKU: String = "",
    val unitPrice: Double = 0.0,
    val quantity: Int = 1,
    val itemCategory: String = "",
    val itemCategory2: String = ""
) {
    /**
     * For example, name "" with catalogueID "A1" gives itemName "A1".
     */
    val itemName
        get() = if (name.isEmpty()) catalogueID else name
}
