package com.garbelio.database.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A department's section; department is the dimension of the department it belongs to.
 */
@Entity(tableName = "sections")
data class SectionData(
    @PrimaryKey val id: Long = 0,
    val sectionName: String = "",
    @ColumnInfo(index = true) val department: String = ""
)
