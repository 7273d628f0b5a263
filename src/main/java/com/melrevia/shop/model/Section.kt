/*
 * Section is a Room row in sections, with a generated id and an indexed department column that
 * holds the owning Department's dimension. categories is @Ignore, and stored categories point back
 * through their own section column. Identity and content both compare only sectionName.
 */
package com.melrevia.shop.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "sections")
data class Section(var sectionName: String = "",
                   @Ignore var categories: List<Category> = emptyList(),
                   @ColumnInfo(index = true) var department: String = "") : DepartmentEntity {
    @PrimaryKey(autoGenerate = true) var id: Long? = null
    override fun isItemTheSame(newItem: DepartmentEntity): Boolean =
            newItem is Section && sectionName == newItem.sectionName
    
    override fun isContentTheSame(newItem: DepartmentEntity): Boolean =
            newItem is Section && sectionName == newItem.sectionName
}
