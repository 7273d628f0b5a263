/*
 * Shared comparison contract for departments, sections and categories: identity, then content.
 */
package com.melrevia.shop.model

interface DepartmentEntity {
    fun isItemTheSame(newItem: DepartmentEntity): Boolean
    fun isContentTheSame(newItem: DepartmentEntity): Boolean
}
