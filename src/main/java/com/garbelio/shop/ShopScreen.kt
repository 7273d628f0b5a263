/*
 * Builds the shop screen: it sets the toolbar title and search bar, logs a screen view, and shows
 * either the departments list or an error view. The choice follows the departments view model's
 * remote error state, collected as Compose state so a new value recomposes the screen.
 */
package com.garbelio.shop

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.garbelio.departments.ui.departments.DepartmentsList
import com.garbelio.departments.viewmodel.DepartmentsViewModel
import com.garbelio.domain.error.ErrorPromptViewModel
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.R
import com.garbelio.fuse.commonui.ErrorServiceUnavailable
import com.garbelio.fuse.theme.ScreenBackground

@Composable
fun ShopScreen() {
    val departmentsViewModel = hiltViewModel<DepartmentsViewModel>()
    val errorPromptViewModel = hiltViewModel<ErrorPromptViewModel>()
    val title = stringResource(id = R.string.shop_title)

    // Called in the composable body, so the toolbar state is set again on every recomposition.
    departmentsViewModel.setToolbarState(ToolbarState(
        title = title,
        shouldHaveSearchBar = true,
        onFocusChanged = {
            if (it) {
                departmentsViewModel.mainNavController?.navigate("searchScreen")
                departmentsViewModel.onSearchFocused()
            }
        }
    ))

    // Record screen view
    LaunchedEffect(true) {
        // The constant key runs this once per entry into composition, not on each recomposition.
        departmentsViewModel.trackNavigation("Shop Screen")
    }

    val remoteError = departmentsViewModel.remoteErrorState.collectAsState().value

    Scaffold(backgroundColor = ScreenBackground) { innerPadding ->
        Column(modifier = Modifier.padding(paddingValues = innerPadding)) {
            if (remoteError != null) {
                ErrorServiceUnavailable(errorPromptViewModel, remoteError)
            } else {
                DepartmentsList(callback = departmentsViewModel)
            }
        }
    }
}
