/*
 * Converts a Price to and from one comma-separated string so Room can keep it in a single column.
 */
package com.melrevia.homescreen.model.products

import androidx.room.TypeConverter

class ProductDaoConverters {

    companion object {
        // Stored as "price,priceTo,wasPrice,wasPriceTo"
        @TypeConverter
        @JvmStatic
        fun fromPriceToString(price: Price?): String? =
                    price?.let {
                    // A null field is written as 0.0, so it reads back as 0.0 rather than null.
                    listOf(it.price, it.priceTo, it.wasPrice, it.wasPriceTo).joinToString(",") { it?.toString() ?: "0.0"}
                }

        @TypeConverter
        @JvmStatic
        fun fromStringToPrice(value: String?): Price? {
            var price: Price? = null
            value?.split(",")?.also {
                // Fields are read by position to match the write order; a missing entry becomes 0,
                // and text that is not a number makes toFloat throw.
                price = Price(it.getOrElse(2) { "0" }.toFloat(), it.getOrElse(3) { "0" }.toFloat(), it.getOrElse(0) { "0" }.toFloat(), it.getOrElse(1) { "0" }.toFloat())
            }
            return price
        }
    }
}
