/*
 * Fake IDepartmentsInteractionInterface for previews, where clicks and view tracking do nothing.
 * It reports LOADED and eight entries made by createElectricalsDepartment. Each property getter
 * builds a new MutableLiveData on every read, so the values are fixed and never change.
 */
package com.garbelio.departments.ui.departments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garbelio.departments.viewmodel.IDepartmentsInteractionInterface
import com.garbelio.domain.model.departments.Department
import com.garbelio.fuse.model.LoadingState

class PreviewIDepartmentsInterface : IDepartmentsInteractionInterface {
    override fun onDepartmentClicked(department: Department) {
        // add in-app navigation here
    }

    override fun trackDepartmentViewed(department: Department) {
        // add in analytics tracking here
    }

    /**
     * Each read returns a new LiveData that already holds LOADED, so observeAsState shows it at
     * once.
     */
    override val loadingStates: LiveData<LoadingState>
        get() = MutableLiveData(LoadingState.LOADED)
    /**
     * The list is non-empty, so DepartmentsList shows these entries instead of its fallback.
     */
    override val departments: LiveData<List<Department>?>
        get() = MutableLiveData(
            mutableListOf(
                createElectricalsDepartment(),
                createElectricalsDepartment(),
                createElectricalsDepartment(),
                createElectricalsDepartment(),
                createElectricalsDepartment(),
                createElectricalsDepartment(),
                createElectricalsDepartment(),
                createElectricalsDepartment()
            )
        )

    private val departmentMap = mutableMapOf<Any, Any>()

}
