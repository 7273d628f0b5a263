/*
 * Holds a product's current and former price ranges and turns one amount into UK currency text;
 * toString shows only the current price, and a null or zero amount gives an empty string.
 */
package com.melrevia.homescreen.model.products

import java.text.NumberFormat
import java.util.Locale

data class Price (val wasPrice: Float? = 0.0F,
                  val wasPriceTo: Float? = 0.0F,
                  val price: Float? = 0.0F,
                  val priceTo: Float? = 0.0F) {

    override fun toString(): String {
        return price?.let { valueString(it) } ?: ""
    }

    /**
     * For example, 12.0 formats as £12.00 and becomes £12, while 12.5 stays £12.50.
     */
    fun valueString(value: Float): String {
        return if (value != 0.0F) {
            // Whole amounts are shown without the pence part
            val formattedString = (if (value - value.toInt() != 0.0F) {
                currencyFormat.format(value)
            } else {
                currencyFormat.format(value).substringBefore(".")
            })
            formattedString
        } else
            ""
    }

    companion object {
        val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.UK)
    }
}
