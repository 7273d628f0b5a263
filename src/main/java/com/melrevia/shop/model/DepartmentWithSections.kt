/*
 * Room loads a department row with the sections whose department column equals its dimension, each
 * with its categories.
 */
package com.melrevia.shop.model

import androidx.room.Embedded
import androidx.room.Relation

class DepartmentWithSections {
    @Embedded
    lateinit var department: Department

    @Relation(entity = Section::class, entityColumn = "department", parentColumn = "dimension")
    var sections: List<SectionWithCategories> = emptyList()
}
