package com.melrevia.basket.data

import com.squareup.moshi.ToJson

/**
 * Every other transaction field is dropped. Two items give [{"id": "a", "quantity": 2},{"id": "b",
 * "quantity": 1}], and no items give [].
 */
class CommerceTransactionAdapter {
  // Serializes only the line items, as a JSON array of id/quantity pairs
  @ToJson
  fun toJson(ct: CommerceTransaction) =
    ct.items.map { mapOf<String, Any?>("id" to it.product.id, "quantity" to it.quantity) }
}
