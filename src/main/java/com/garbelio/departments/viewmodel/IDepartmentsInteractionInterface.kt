/*
 * Exposes the departments list and loading state as LiveData, and receives view and click
 * callbacks for each department.
 */
package com.garbelio.departments.viewmodel

import androidx.lifecycle.LiveData
import com.garbelio.domain.model.departments.Department
import com.garbelio.fuse.model.LoadingState

interface IDepartmentsInteractionInterface {
    val departments: LiveData<List<Department>?>
    val loadingStates: LiveData<LoadingState>
    fun trackDepartmentViewed(department: Department)
    fun onDepartmentClicked(department: Department)
}
