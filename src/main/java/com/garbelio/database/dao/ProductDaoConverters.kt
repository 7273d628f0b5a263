/*
 * Converts PriceData to and from a single comma-separated string column so that Room can store it.
 */
package com.garbelio.database.dao

import androidx.room.TypeConverter

import com.garbelio.database.data.PriceData

import kotlin.jvm.JvmStatic

class ProductDaoConverters {

    companion object {
        @TypeConverter
        @JvmStatic
        fun fromStringToPrice(value: String?): PriceData? = value?.split(",")?.let {
            val compactList = it.takeIf { list -> list.isNotEmpty() } ?: listOf("0", "0", "0", "0")
            // The positional arguments take fields 2, 3, 0 and 1, in that order. A missing field
            // reads as "0", so "5.0,6.0" puts zeros in the first two arguments. Text that is not a
            // number makes toFloat throw NumberFormatException.
            PriceData(
                compactList.getOrElse(2) { _ -> "0" }.toFloat(),
                compactList.getOrElse(3) { _ -> "0" }.toFloat(),
                compactList.getOrElse(0) { _ -> "0" }.toFloat(),
                compactList.getOrElse(1) { _ -> "0" }.toFloat()
            )
        }

        @TypeConverter
        @JvmStatic
        fun fromPriceToString(price: PriceData?): String? = price?.let {
            // Writes price, priceTo, wasPrice and wasPriceTo as indexes 0 to 3, the layout that
            // fromStringToPrice reads back. A null price stays null.
            listOf(price.price, price.priceTo, price.wasPrice, price.wasPriceTo).joinToString(",")
        }
    }
}
