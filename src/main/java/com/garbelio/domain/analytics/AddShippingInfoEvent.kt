/*
 * Shipping-step event data, field-for-field the same as AddPaymentInfoWebEvent.
 */
package com.garbelio.domain.analytics

data class AddShippingInfoEvent(
    val currency: String = "",
    val coupon: Double = 0.0,
    val items: List<ItemWebEvent> = listOf()
)
