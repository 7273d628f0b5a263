/*
 * Room loads a section row with every category whose section column equals the section's id.
 */
package com.melrevia.shop.model

import androidx.room.Embedded
import androidx.room.Relation

class SectionWithCategories {
    @Embedded
    lateinit var section: Section

    @Relation(entity = Category::class, entityColumn = "section", parentColumn = "id")
    var categories: List<Category> = emptyList()
}
