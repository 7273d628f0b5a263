/*
 * Payment-step event data; every field defaults to empty or zero.
 */
package com.garbelio.domain.analytics

data class AddPaymentInfoWebEvent(
    val currency: String = "",
    val coupon: Double = 0.0,
    val items: List<ItemWebEvent> = listOf()
)
