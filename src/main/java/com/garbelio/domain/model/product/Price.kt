/*
 * Holds a product's was and current price ranges and turns each amount into UK currency text once,
 * when the object is built. Whole amounts lose their pence, so 12f becomes £12 and 1234f becomes
 * £1,234, while zero becomes an empty string.
 */
package com.garbelio.domain.model.product

import java.text.NumberFormat
import java.util.Locale

data class Price(
    val wasPrice: Float = 0f,
    val wasPriceTo: Float = 0f,
    val price: Float = 0f,
    val priceTo: Float = 0f
) {

    val wasPriceString: String = valueString(this.wasPrice)
    val wasPriceToString: String = valueString(this.wasPriceTo)
    val priceString: String = valueString(this.price)
    val priceToString: String = valueString(this.priceTo)

    val isSale get() = this.price < this.wasPrice
    /**
     * When the item is not on sale, this returns a literal £0, not the empty string that
     * valueString gives for zero.
     */
    fun priceSaved() = if (isSale) valueString(this.wasPrice - this.price) else "\u00A30"

    companion object {
        private val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.UK)
        fun valueString(value: Float) = when (value) {
            0f -> ""
            else -> when (value - value.toInt()) {
                0f -> currencyFormat.format(value).substringBefore(".")
                else -> currencyFormat.format(value).removeSuffix(".00")
            }
        }
    }
}
