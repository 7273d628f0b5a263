package com.garbelio.database.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A group of recommended products; its products are linked through ProductGroupCrossRef.
 */
@Entity(tableName = "product_group")
data class ProductsGroupData(
    @PrimaryKey val gId: String = "",
    val name: String = ""
)
