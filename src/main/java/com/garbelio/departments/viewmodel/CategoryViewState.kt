/*
 * Sealed set of states the category screen renders.
 */
package com.garbelio.departments.viewmodel

import com.garbelio.domain.model.departments.Category

/**
 * What the category screen shows: a skeleton while the department loads, its categories by section
 * name, or the failure prompt.
 */
sealed class CategoryViewState {
    object Loading : CategoryViewState()
    /**
     * Keys are section names, and the screen renders sections in the map's order.
     */
    data class Success(val sections: Map<String, List<Category>>) : CategoryViewState()
    object Failed : CategoryViewState()
}
