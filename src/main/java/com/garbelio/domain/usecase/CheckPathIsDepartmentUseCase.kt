package com.garbelio.domain.usecase

import com.garbelio.domain.model.departments.Department
import com.melrevia.utils.networking.Resource
import com.garbelio.domain.repository.departments.DepartmentRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class CheckPathIsDepartmentUseCase
@Inject
constructor(
    private val repository: DepartmentRepository
) {
    // Only the first path segment is looked up, e.g. "mens.end/shirts" becomes "mens"; loading
    // states are dropped, and an error emits null.
    fun execute(path: String): Flow<Department?> {
        // Used to search for path as a department url, will filter any known .end flag before requesting
        return repository.getDepartment(path.split("/").first().substringBefore(".end"))
            .filter { it is Resource.Success || it is Resource.Error }
            .map { (it as? Resource.Success)?.data }
    }
}
