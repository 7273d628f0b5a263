/*
 * Department is a Room row in departments keyed by dimension, so a second department with the same
 * dimension overwrites the first under the DAO's REPLACE inserts. sections is @Ignore: it carries
 * the server tree into the DAO and is not read back.
 */
package com.melrevia.shop.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "departments")
data class Department(@PrimaryKey var dimension: String = "",
                      var name: String = "",
                      var url: String = "",
                      var imageLink: String = "",
                      @Ignore var sections: List<Section>? = null,
                      // position in the server's response, used for ordering
                      var displayOrder: Int = 0) : DepartmentEntity {
    override fun isItemTheSame(newItem: DepartmentEntity): Boolean =
            newItem is Department && newItem.dimension == dimension
    
    /**
     * Content compares name and imageLink only, so a change to url or displayOrder counts as
     * unchanged.
     */
    override fun isContentTheSame(newItem: DepartmentEntity): Boolean =
            newItem is Department &&
                    newItem.name == name &&
                    newItem.imageLink == imageLink
}
