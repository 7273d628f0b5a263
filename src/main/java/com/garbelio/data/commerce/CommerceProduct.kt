/*
 * Product record for Moshi; sku and price are read from the JSON keys sku_code and unit_price.
 */
package com.garbelio.data.commerce

import com.squareup.moshi.Json

data class CommerceProduct(
    val id: String,
    @Json(name = "sku_code") val sku: String,
    val name: String,
    val department: String,
    val category: String,
    val subcategory: String,
    @Json(name = "unit_price") val price: Float
) {
}
