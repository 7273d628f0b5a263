/*
 * Shows departments from the callback's LiveData in a lazy list, handing each row and the current
 * loading state to DepartmentListItem. When no departments have arrived, it uses
 * createSectionedDepartments instead. The two previews pass fake callbacks: one with loaded data
 * and one with an empty list that is still loading, so both paths can be checked in the IDE.
 */
package com.garbelio.departments.ui.departments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.garbelio.departments.viewmodel.IDepartmentsInteractionInterface
import com.garbelio.domain.model.departments.Department
import com.garbelio.fuse.model.LoadingState

@Composable
fun DepartmentsList(callback: IDepartmentsInteractionInterface) {

    // With no initial value this is null until the LiveData emits, and the null becomes an empty
    // list below.
    val departments = callback.departments.observeAsState()
    // Starting at LOADING means the first frame, before any emission, is drawn in the loading
    // state.
    val states: State<LoadingState?> = callback.loadingStates.observeAsState(initial = LoadingState.LOADING)

    // If we haven't loaded any departments, we assume that we're loading
    var mDepartments: List<Department> = departments.value ?: emptyList()

    // UI tests find the list through this tag.
    LazyColumn(modifier = Modifier.testTag("departments_list")) {
        // A null value and an empty emission both reach this branch. For example, the skeleton
        // preview gives an empty list and LOADING, so every row comes from
        // createSectionedDepartments.
        if (mDepartments.isEmpty()) {
            mDepartments = createSectionedDepartments()
        }
        // If the state LiveData holds null, each row falls back to LOADING.
        items(mDepartments) { department ->
            DepartmentListItem(department, callback, states.value ?: LoadingState.LOADING)
        }
    }
}

// preview functions are convenient - they give developers instant feedback to whether changes' work (without the need to deploy the app)
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun PreviewDepartmentList() {
    Column(
        modifier = Modifier
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This callback supplies eight departments and LOADED, so the fallback branch is skipped.
        DepartmentsList(PreviewIDepartmentsInterface())
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun PreviewSkeletonDepartmentList() {
    Column(
        modifier = Modifier
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This callback supplies an empty list and LOADING, so the list uses the fallback rows.
        DepartmentsList(SkeletonPreviewIDepartmentsInterface())
    }
}
