package com.garbelio.domain.analytics

/**
 * The checkout page's payload: the basket's products with the order's value and customer details.
 */
class CheckoutWebEvent(
    val orderID: String = "",
    val value: Double = 0.0,
    val customerType: String = "",
    val accountType: String = "",
    val paymentType: String = ""
) : ContentWebEvent()
