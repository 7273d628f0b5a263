/*
 * Section model whose two checks both compare only the name, so changes in its categories list
 * never count as a content difference.
 */
package com.garbelio.domain.model.departments

import com.melrevia.shop.model.DepartmentEntity as IDepartmentEntity

data class Section(val name: String, val categories: List<Category>) : IDepartmentEntity {
    override fun isContentTheSame(newItem: IDepartmentEntity): Boolean = newItem is Section && name == newItem.name

    override fun isItemTheSame(newItem: IDepartmentEntity): Boolean = newItem is Section && name == newItem.name
}
