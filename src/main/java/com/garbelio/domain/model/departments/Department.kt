/*
 * A department with its sections, compared by dimension for identity.
 */
package com.garbelio.domain.model.departments

import com.melrevia.shop.model.DepartmentEntity as IDepartmentEntity

/**
 * A shop department; a department without sections opens its own page.
 */
data class Department(
    val dimension: String,
    val name: String,
    val url: String,
    val image: String,
    val sections: List<Section> = emptyList()
) : IDepartmentEntity {
    /** The department's place on screen, for analytics. */
    var screenPosition: String = ""

    /**
     * An entity of another type never matches, even with equal fields.
     */
    override fun isItemTheSame(newItem: IDepartmentEntity): Boolean =
        newItem is Department && dimension == newItem.dimension

    /**
     * Only name and image count, so a change to url or sections alone reads as unchanged.
     */
    override fun isContentTheSame(newItem: IDepartmentEntity): Boolean =
        newItem is Department && name == newItem.name && image == newItem.image
}
