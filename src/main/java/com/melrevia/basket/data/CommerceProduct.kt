package com.melrevia.basket.data

import com.squareup.moshi.Json

/**
 * A product record; Moshi reads sku from sku_code and price from unit_price.
 */
data class CommerceProduct(
  val id: String,
  @Json(name = "sku_code") val sku: String,
  val name: String,
  val department: String,
  val category: String,
  @Json(name = "unit_price") val price: Float
)
