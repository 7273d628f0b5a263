/*
 * Category model whose two checks compare against any department entity, where a non-Category
 * always yields false.
 */
package com.garbelio.domain.model.departments

import com.melrevia.shop.model.DepartmentEntity as IDepartmentEntity

data class Category(val dimension: String, val name: String, val url: String, val count: Int, val showCount: Boolean) :
    IDepartmentEntity {
    /**
     * Ignores url and showCount, so entries that differ only there count as the same content.
     */
    override fun isContentTheSame(newItem: IDepartmentEntity): Boolean =
        newItem is Category && dimension == newItem.dimension && name == newItem.name && count == newItem.count

    override fun isItemTheSame(newItem: IDepartmentEntity): Boolean = newItem is Category && dimension == newItem.dimension
}
