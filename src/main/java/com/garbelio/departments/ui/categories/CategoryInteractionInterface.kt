/*
 * Sets out what a category screen reads and calls on: state flows for categories and department
 * name, and handlers for department choice, category choice and retry.
 */
package com.garbelio.departments.ui.categories

import com.garbelio.domain.model.departments.Category

import kotlinx.coroutines.flow.StateFlow
import com.garbelio.fuse.model.LoadingState

interface CategoryInteractionInterface {
    /**
     * The star projection means readers get values typed as Any? and must cast them.
     */
    val categoriesFlow: StateFlow<*>
    val departmentNameFlow: StateFlow<String>

    fun onDepartmentSelected(departmentName: String)
    fun onCategorySelected(category: Category)
    fun onRetry()
}
