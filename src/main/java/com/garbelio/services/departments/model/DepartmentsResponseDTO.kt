/*
 * Mirrors the departments reply as nested data classes with default values. It implements
 * IRemoteError, so a failed reply carries the error fields.
 */
package com.garbelio.services.departments.model

import com.garbelio.data.internalconfig.IRemoteError

/**
 * The departments tree: departments, their sections, and each section's categories.
 */
data class DepartmentsResponseDTO(
    val departments: List<DepartmentDTO> = emptyList(),
    override val errorCode: String = "",
    override val errorMessage: String = "",
    override val errorTitle: String = "",
    override val errorImage: String = "",
    override val errorButtonLabel: String = ""
) : IRemoteError

/**
 * sections is null by default, while the other lists here default to empty lists.
 */
data class DepartmentDTO(
    val dimension: String = "",
    val name: String = "",
    val url: String = "",
    val imageLink: String = "",
    val sections: List<SectionDTO>? = null
)

/**
 * A named group of categories within a department.
 */
data class SectionDTO(
    val sectionName: String = "",
    val categories: List<CategoryDTO> = emptyList()
)

data class CategoryDTO(
    val dimension: String = "",
    val name: String = "",
    val url: String = "",
    val count: Int = 0,
    val showCount: Boolean = false
)
