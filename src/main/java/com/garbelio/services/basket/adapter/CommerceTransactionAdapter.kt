/*
 * Moshi serialises a commerce transaction through this as a list of product id and quantity
 * entries, one per item.
 */
package com.garbelio.services.basket.adapter

import com.squareup.moshi.ToJson
import com.melrevia.basket.data.CommerceTransaction
import com.garbelio.data.commerce.TransactionJson

internal class CommerceTransactionAdapter {

    @ToJson
    fun toJson(ct: CommerceTransaction): List<TransactionJson> =
        ct.items.map { TransactionJson(it.product.id, it.quantity) }

}
