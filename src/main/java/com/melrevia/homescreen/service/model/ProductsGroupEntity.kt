/*
 * Describes a product group from the service with its name and products.
 */
package com.melrevia.homescreen.service.model

class ProductsGroupEntity(
    val id: String,
    val attributes: Attributes
) {
    class Attributes(val name: String, val products: List<ProductSummaryEntity>)
}
