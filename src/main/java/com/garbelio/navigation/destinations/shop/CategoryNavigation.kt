/*
 * Registers the category destination, which renders CategoryScreen with a Hilt-provided view
 * model. The route declares two optional string query arguments.
 */
package com.garbelio.navigation.destinations.shop

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.garbelio.departments.ui.categories.CategoryScreen
import com.garbelio.departments.viewmodel.CategoryViewModel

@Composable
fun CategoryRoute() {
    val viewModel: CategoryViewModel = hiltViewModel()
    CategoryScreen(
        viewModel = viewModel
    )

}

internal fun NavGraphBuilder.categoryGraph() {
    // Both arguments are query parameters that default to an empty string. Navigating to plain
    // "category_screen" still matches, with departmentName and departmentDimension both set to "".
    composable(
        route = "category_screen?departmentName={departmentName}&departmentDimension={departmentDimension}",
        arguments = listOf(
            navArgument("departmentName") {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument("departmentDimension") {
                type = NavType.StringType
                defaultValue = ""
            }
        )
    ) {
        CategoryRoute()
    }
}
