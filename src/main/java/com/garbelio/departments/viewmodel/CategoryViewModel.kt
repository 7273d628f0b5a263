/*
 * Backs a department's category screen. Construction reads the department name and dimension from
 * the saved navigation arguments and starts loading that department, so categoriesFlow begins at
 * Loading and then follows each repository emission. A category tap records it for continue
 * browsing, navigates to its product screen and sends two analytics events. Selecting a department
 * puts a back-arrow toolbar in place, and its callback pops the main back stack.
 */
package com.garbelio.departments.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.CategoryViewedAnalyticsEvent
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.departments.ui.categories.CategoryInteractionInterface
import com.garbelio.domain.extensions.pathAndParameters
import com.garbelio.domain.model.departments.Category
import com.garbelio.domain.model.departments.ContinueBrowsingItem
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.departments.IContinueBrowsingRepository
import com.garbelio.domain.repository.departments.IDepartmentsRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.platform.navigation.buildProductScreenUrl
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CategoryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: IDepartmentsRepository,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val continueBrowsingRepository: IContinueBrowsingRepository,
    private val analyticsService: AnalyticsService
) : ViewModel(), CategoryInteractionInterface, IToolbarDispatcher {
    /**
     * Set once in init from the navigation arguments and read again by every retry, so a retry
     * reloads the same department.
     */
    private var departmentDimension: String = ""
    private val viewState = MutableStateFlow<CategoryViewState>(CategoryViewState.Loading)
    private val viewStateFlow = viewState.asStateFlow()
    /**
     * Holds "" until init decodes the argument, so this is the value any reader sees before
     * construction finishes.
     */
    override val departmentNameFlow = MutableStateFlow("")

    init {
        // checkNotNull throws IllegalStateException when the argument is missing, so construction
        // fails rather than showing a nameless screen.
        val departmentName = checkNotNull(savedStateHandle.get<String>("departmentName"))
        // Fall back to the raw name if it cannot be URL-decoded
        departmentNameFlow.value = try {
            // Decoding turns an escaped name such as "Home%20%26%20Garden" into "Home & Garden"
            // and also turns "+" into a space. A malformed escape such as a lone "%" throws, which
            // triggers the fallback.
            URLDecoder.decode(departmentName, StandardCharsets.UTF_8.toString())
        } catch (e: Exception) {
            departmentName
        }

        // This must be assigned before loadDepartment runs, because the load reads this field.
        departmentDimension = checkNotNull(savedStateHandle.get<String>("departmentDimension"))
        loadDepartment(departmentDimension)
    }

    override val categoriesFlow: StateFlow<CategoryViewState>
        get() = viewStateFlow

    private fun addToContinueBrowsing(category: Category) {
        viewModelScope.launch {
            // The department name is read when the coroutine runs, so it records whatever
            // departmentNameFlow holds at that moment.
            continueBrowsingRepository.insert(ContinueBrowsingItem(category, departmentNameFlow.value))
        }
    }

    private fun loadDepartment(dimension: String) {
        viewModelScope.launch {
            repository.getDepartment(departmentDimension)
                .collect {
                    // Each emission replaces the whole state, and null data maps to Failed.
                    // Sections become a map from name to categories. With associate, a later
                    // section with a duplicate name overwrites the earlier one, so sections "A",
                    // "B", "A" give two keys, and "A" holds the last section's categories.
                    viewState.value = it.data?.let { department ->
                        CategoryViewState.Success(department.sections.associate { section ->
                            section.name to section.categories
                        })
                    } ?: CategoryViewState.Failed
                }
        }
    }

    override fun onCategorySelected(category: Category) {
        addToContinueBrowsing(category = category)
        // If no controller is set, nothing navigates, but the item is still recorded and both
        // analytics events still fire.
        navigationRepository.mainNavigationController?.navigate(
            buildProductScreenUrl(productUrl = category.url.pathAndParameters())
        )
        analyticsService.sendAnalyticsEvent(CategoryViewedAnalyticsEvent(
            category = category.name,
            departmentName = departmentNameFlow.value
        ))

        // The label is the category name plus "/Zone", so "Shoes" gives "Shoes/Zone".
        analyticsService.sendAnalyticsEvent(
            NativeNavigationAnalyticsEvent(
                category.name + "/Zone", "Zone", null
            )
        )
    }

    /**
     * A retry reports an analytics event and calls loadDepartment again to refresh the view state.
     */
    override fun onRetry() {
        // The view state is not set back to Loading first, so the screen keeps its Failed state
        // until the new load emits.
        loadDepartment(departmentDimension)
        analyticsService.sendAnalyticsEvent(
            NativeNavigationAnalyticsEvent(
                "Categories Screen",
                departmentNameFlow.value,
                null
            )
        )
    }

    override fun onDepartmentSelected(departmentName: String) {
        // The title comes from the argument, not departmentNameFlow, so it shows exactly the
        // string the caller passes.
        setToolbarState(ToolbarState(
            title = departmentName,
            startIcon = ToolbarStartIcon.BACK_ARROW,
            startActionCallBack = { navigateBack() }
        ))
    }

    fun navigateBack() {
        navigationRepository.mainNavigationController?.popBackStack()
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }
}
