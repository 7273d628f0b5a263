/*
 * Fake callback that keeps DepartmentsList on its loading path by reporting LOADING and an empty
 * department list. Clicks and tracking do nothing.
 */
package com.garbelio.departments.ui.departments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garbelio.departments.viewmodel.IDepartmentsInteractionInterface
import com.garbelio.domain.model.departments.Department
import com.garbelio.fuse.model.LoadingState

class SkeletonPreviewIDepartmentsInterface : IDepartmentsInteractionInterface {
    override fun onDepartmentClicked(department: Department) {
        // add in-app navigation here
    }

    override fun trackDepartmentViewed(department: Department) {
        // add in analytics tracking here
    }

    override val loadingStates: LiveData<LoadingState>
        get() = MutableLiveData(LoadingState.LOADING)
    /**
     * An empty list, not null, still reaches the isEmpty check and brings in
     * createSectionedDepartments.
     */
    override val departments: LiveData<List<Department>?>
        get() = MutableLiveData(
            emptyList()
        )

    private val departmentMap = mutableMapOf<Any, Any>()

}
