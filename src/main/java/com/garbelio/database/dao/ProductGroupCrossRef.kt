package com.garbelio.database.dao

import androidx.room.Entity

/**
 * Links a product to a group; orderIndex is the product's place in the group, so one product may
 * appear twice at different places.
 */
@Entity(tableName = "product_group_ref", primaryKeys = ["gId", "pId", "orderIndex"])
data class ProductGroupCrossRef(
    val gId: String,
    val pId: String,
    val orderIndex: Int
)
