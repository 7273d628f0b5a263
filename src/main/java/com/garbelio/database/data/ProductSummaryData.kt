/*
 * One cached product summary, keyed by pId; price is an object column, so Room needs a type
 * converter to store it.
 */
package com.garbelio.database.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "product_summary")
data class ProductSummaryData(
    @PrimaryKey val pId: String = "",
    val clickUrl: String = "",
    val brand: String = "",
    val description: String = "",
    val price: PriceData? = null,
    val imageUrl: String = "",
    val linkUrl: String = ""
)
