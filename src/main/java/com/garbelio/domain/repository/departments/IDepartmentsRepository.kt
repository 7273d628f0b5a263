/*
 * Both flows start with Loading and then follow the cache; DepartmentRepository shares one refresh
 * window between the two.
 */
package com.garbelio.domain.repository.departments

import com.garbelio.domain.model.departments.Department
import com.melrevia.utils.networking.Resource
import kotlinx.coroutines.flow.Flow

interface IDepartmentsRepository {
    /** The departments, from the cache, refreshed from the service when due or when refresh. */
    fun getDepartments(refresh: Boolean): Flow<Resource<List<Department>>>

    /** The department with this dimension, or null data when there is none. */
    fun getDepartment(dimension: String): Flow<Resource<Department?>>
}
