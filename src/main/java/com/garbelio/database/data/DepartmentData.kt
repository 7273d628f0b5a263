package com.garbelio.database.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * displayOrder is the department's place in the service's list.
 */
@Entity(tableName = "departments")
data class DepartmentData(
    @PrimaryKey val dimension: String = "",
    val name: String = "",
    val url: String = "",
    val imageLink: String = "",
    val displayOrder: Int = 0
)
