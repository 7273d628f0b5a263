package com.garbelio.domain.analytics

/**
 * A basket item as the web page's analytics report it.
 */
data class ItemWebEvent(
    val catalogueID: String = "",
    val SKU: String = "",
    val itemName: String = "",
    val itemBrand: String = "",
    val itemCategory: String = "",
    val itemCategory2: String = "",
    val currency: String = "",
    val discount: Double = 0.0,
    val price: String = "",
    val quantity: Long = 0,
    val basketId: String = "",
    val value: Double = 0.0
)
