package com.garbelio.database.dao

import androidx.room.Embedded
import androidx.room.Relation

import com.garbelio.database.data.CategoryData
import com.garbelio.database.data.SectionData

class SectionCategoriesRelationship {
    @Embedded
    lateinit var section: SectionData

    /**
     * Joins categories to a section by matching id to section.
     */
    @Relation(
        entity = CategoryData::class,
        parentColumn = "id",
        entityColumn = "section"
    )
    /**
     * Defaults to empty so a section with no categories needs no null check.
     */
    var categories: List<CategoryData> = emptyList()
}
