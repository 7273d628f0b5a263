@file:JvmName("DepartmentsDaoKt")

package com.melrevia.shop.model

// Flattens sections into a single list, each section followed by its categories.
fun List<Section>.expand(): ArrayList<DepartmentEntity> {
    // For sections A(c1, c2) and B(), the result is A, c1, c2, B.
    val expanded = ArrayList<DepartmentEntity>()
    forEach {
        expanded.add(it)
        expanded.addAll(it.categories)
    }
    return expanded
}
