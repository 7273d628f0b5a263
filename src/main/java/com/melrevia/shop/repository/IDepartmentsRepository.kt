/*
 * Declares department access: all departments, and one by dim, as Resource-wrapped flows, plus a
 * suspending query check that yields a nullable Department.
 */
package com.melrevia.shop.repository

import com.melrevia.shop.model.Department
import com.melrevia.utils.networking.Resource
import kotlinx.coroutines.flow.Flow

interface IDepartmentsRepository {
    fun getAllDepartments(): Flow<Resource<List<Department>>>
    suspend fun checkDepartmentLink(query: String): Department?
    fun getDepartment(dim: String): Flow<Resource<Department?>>
}
