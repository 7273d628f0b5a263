/*
 * One product in a web event; quantity defaults to 1.
 */
package com.melrevia.webview.model

data class ProductWebItem(
    private val name: String = "",
    val catalogueID: String = "",
    val SKU: String = "",
    val unitPrice: Double = 0.0,
    val quantity: Int = 1)
{
    /**
     * Falls back to catalogueID when name is empty, so there is always some label.
     */
    val itemName
        get() = if (name.isEmpty()) catalogueID else name
}
