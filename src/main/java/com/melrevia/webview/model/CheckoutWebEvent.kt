package com.melrevia.webview.model

/**
 * Checkout details with empty or zero defaults, plus inherited currency and product data.
 */
class CheckoutWebEvent(
    val orderID: String = "",
    val value: Double = 0.0,
    val customerType: String = "",
    val accountType: String = "",
    val paymentType: String = ""
) : ContentWebEvent()
