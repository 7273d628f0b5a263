package com.garbelio.domain.model.departments

/**
 * A category the user browsed, with the name of its department.
 */
data class ContinueBrowsingItem(
    val category: Category,
    val deptName: String
)
