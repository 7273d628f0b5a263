/*
 * Converts the database relationships into domain models, from department down to category,
 * keeping list order.
 */
package com.garbelio.domain.repository.departments

import com.garbelio.database.dao.DepartmentSectionsRelationship
import com.garbelio.database.dao.SectionCategoriesRelationship
import com.garbelio.database.data.CategoryData
import com.garbelio.domain.model.departments.Category
import com.garbelio.domain.model.departments.Department
import com.garbelio.domain.model.departments.Section

/**
 * imageLink becomes image; sections map in the order the relationship holds them.
 */
internal fun DepartmentSectionsRelationship.mapToEntity() = Department(
    dimension = department.dimension,
    name = department.name,
    url = department.url,
    image = department.imageLink,
    sections = sections.map { it.mapToEntity() }
)

/**
 * sectionName becomes name, and the section's own id is dropped.
 */
internal fun SectionCategoriesRelationship.mapToEntity() = Section(
    name = section.sectionName,
    categories = categories.map { it.mapToEntity() }
)

/**
 * Copies the five shared fields; the row's remaining fields are left behind.
 */
internal fun CategoryData.mapToEntity() = Category(
    dimension = dimension,
    name = name,
    url = url,
    count = count,
    showCount = showCount
)
