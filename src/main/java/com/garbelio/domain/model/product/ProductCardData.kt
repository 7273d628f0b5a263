/*
 * Carries one product card's fields; every field has a default, so a card can be built without
 * arguments.
 */
package com.garbelio.domain.model.product

import com.garbelio.domain.model.criteo.CriteoProductBeacons

/**
 * Only parentSKU is val, so it is the one field fixed after construction.
 */
data class ProductCardData(
    var id: String = "",
    var price: Price = Price(),
    var imageUrl: String = "",
    var title: String = "",
    var description: String = "",
    val parentSKU: String = "",
    var criteoBeacons: CriteoProductBeacons? = null,
    var screenPosition: String = ""
)
