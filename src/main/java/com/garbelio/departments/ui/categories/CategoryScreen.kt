/*
 * Compose screen that watches the view model's department name and category state, and asks the
 * view model to load whenever the name changes. It lays out sections, a loading placeholder or a
 * retry button in one lazy list. Taps and retries go back to the view model, and test tags mark
 * the list, rows and retry button.
 */
package com.garbelio.departments.ui.categories

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.departments.viewmodel.CategoryViewState
import com.garbelio.domain.model.departments.Category
import com.garbelio.domain.model.departments.Section
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.ScreenBackground

/**
 * The category screen: each section of the department under its header, one row per category; a
 * tap opens the category's page. The toolbar shows the department's name with a back arrow.
 */
@Composable
fun CategoryScreen(viewModel: CategoryInteractionInterface) {
    val departmentName by viewModel.departmentNameFlow.collectAsState()
    // Any value that is not a CategoryViewState is treated as Loading, so the screen shows the
    // placeholder rather than failing.
    val state = viewModel.categoriesFlow.collectAsState().value as? CategoryViewState ?: CategoryViewState.Loading

    // Keyed on the name, so it runs on first composition and again each time the name changes,
    // cancelling the earlier run.
    LaunchedEffect(departmentName) { viewModel.onDepartmentSelected(departmentName) }

    Scaffold(backgroundColor = ScreenBackground) { innerPadding ->
        LazyColumn(modifier = Modifier.padding(innerPadding).testTag("category_screen")) {
            when (state) {
                is CategoryViewState.Success -> state.sections.forEach { (section, categories) ->
                    item { CategoryHeaderItem(name = section, state = LoadingState.LOADED) }
                    // clickable comes before padding, so the whole padded row answers taps.
                    items(categories) { category ->
                        FuseText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { viewModel.onCategorySelected(category) }
                                .padding(16.dp)
                                .testTag("category_item"),
                            text = category.name,
                            fontSize = 16.sp
                        )
                    }
                }
                // One nameless header stands in for the list while loading.
                CategoryViewState.Loading -> item { CategoryHeaderItem(name = "") }
                CategoryViewState.Failed -> item {
                    TextButton(onClick = { viewModel.onRetry() }, modifier = Modifier.testTag("category_retry")) {
                        FuseText(text = "Retry")
                    }
                }
            }
        }
    }
}

fun previewCategoryName() = "Televisions"

fun previewAlternateCategoryName() = "Laptops"

/**
 * Sample data for previews; the category's name comes from previewCategoryName so the two agree.
 */
fun sampleCategory() = Category("tv", previewCategoryName(), "/electricals/televisions/e/b/1.end", 12, true)

fun previewSection() = Section("Shop by category", listOf(sampleCategory()))
