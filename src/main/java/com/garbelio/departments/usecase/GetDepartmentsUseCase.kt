/*
 * Thin use case handing callers the repository's departments flow.
 */
package com.garbelio.departments.usecase

import com.garbelio.domain.model.departments.Department
import com.garbelio.domain.repository.departments.IDepartmentsRepository
import com.melrevia.utils.networking.Resource
import kotlinx.coroutines.flow.Flow

/**
 * The departments from the repository's cache, refreshed from the service when asked.
 */
class GetDepartmentsUseCase(private val repository: IDepartmentsRepository) {
    /**
     * refresh is passed through unchanged, and the Resource values emitted are exactly the
     * repository's.
     */
    fun getDepartments(refresh: Boolean): Flow<Resource<List<Department>>> = repository.getDepartments(refresh)
}
