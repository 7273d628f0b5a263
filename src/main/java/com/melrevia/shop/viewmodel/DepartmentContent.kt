/*
 * Pairs a title with a list of department entities, both empty by default.
 */
package com.melrevia.shop.viewmodel

import com.melrevia.shop.model.DepartmentEntity

data class DepartmentContent(
    val title: String = "",
    val categories: List<DepartmentEntity> = listOf()
)
