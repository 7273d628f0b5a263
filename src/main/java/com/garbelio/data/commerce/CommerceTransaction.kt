package com.garbelio.data.commerce

import com.squareup.moshi.Json

/**
 * The order the checkout-complete page reports.
 */
data class CommerceTransaction(
    @Json(name = "order_id") val orderID: String,
    val currency: String,
    val subtotal: Float,
    val total: Float,
    val voucher: String,
    @Json(name = "payment_type") val paymentType: String,
    @Json(name = "acc_type") val accountType: String,
    @Json(name = "customer_status") val customerStatus: String,
    @Json(name = "line_items") val items: List<CommerceLineItem>
)
