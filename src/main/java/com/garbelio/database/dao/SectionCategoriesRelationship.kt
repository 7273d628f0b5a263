package com.garbelio.database.dao

import androidx.room.Embedded
import androidx.room.Relation

import com.garbelio.database.data.CategoryData
import com.garbelio.database.data.SectionData

class SectionCategoriesRelationship {
    @Embedded
    lateinit var section: SectionData

    /**
     * Joins categories to a section by matching sId to cSectionId.
     */
    @Relation(
        entity = CategoryData::class,
        parentColumn = "sId",
        entityColumn = "cSectionId"
    )
    /**
     * Defaults to empty so a section with no categories needs no null check.
     */
    var categories: List<CategoryData> = emptyList()
}
