/*
 * Join row placing a product in a group at a given position; the position is part of the key.
 */
package com.melrevia.homescreen.model.products

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["gId", "pId", "orderIndex"])
data class ProductGroupCrossRef(
        @ColumnInfo
        val gId: String,
        @ColumnInfo
        val pId: String,
        @ColumnInfo
        val orderIndex: Int)
