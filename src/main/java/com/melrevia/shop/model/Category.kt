/*
 * Category is a Room row in the categories table, linked to its section by the indexed section
 * column. dimension is @Ignore, so it is never stored and reads back as the empty default.
 */
package com.melrevia.shop.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "categories")
data class Category(@Ignore var dimension: String = "",
                    var name: String = "",
                    var url: String = "",
                    var count: Int = 0,
                    var showCount: Boolean = false,
                    @ColumnInfo(index = true) var section: Long? = null) : DepartmentEntity {
    @PrimaryKey(autoGenerate = true) var id: Long? = null
    /**
     * Identity compares dimension alone. Content adds name and count, and leaves url, showCount
     * and section out.
     */
    override fun isItemTheSame(newItem: DepartmentEntity): Boolean =
            newItem is Category && dimension == newItem.dimension
    
    override fun isContentTheSame(newItem: DepartmentEntity): Boolean =
            newItem is Category &&
                    dimension == newItem.dimension &&
                    name == newItem.name &&
                    count == newItem.count
}
