package com.garbelio.database.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A section's category; section is the id of the section it belongs to. A null id is assigned on
 * insert.
 */
@Entity(tableName = "categories")
data class CategoryData(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val dimension: String = "",
    val name: String = "",
    val url: String = "",
    val count: Int = 0,
    val showCount: Boolean = false,
    @ColumnInfo(index = true) val section: Long = 0
)
