package com.garbelio.database.dao

import androidx.room.Embedded
import androidx.room.Relation

import com.garbelio.database.data.DepartmentData
import com.garbelio.database.data.SectionData

class DepartmentSectionsRelationship {
    /**
     * lateinit because Room fills this in after construction; reading it first throws.
     */
    @Embedded
    lateinit var department: DepartmentData

    /**
     * Loads each department's sections by matching dimension to department, and each section then
     * loads its own categories.
     */
    @Relation(
        entity = SectionData::class,
        parentColumn = "dimension",
        entityColumn = "department"
    )
    var sections: List<SectionCategoriesRelationship> = emptyList()
}
