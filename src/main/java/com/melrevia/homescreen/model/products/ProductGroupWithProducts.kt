/*
 * Room result pairing a group with its products through ProductGroupCrossRef rows, matching gId to
 * the group and pId to each product.
 */
package com.melrevia.homescreen.model.products

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

class ProductGroupWithProducts {
    @Embedded
    lateinit var group :ProductGroup

    @Relation(parentColumn = "gId",
        entityColumn = "pId",
        associateBy = Junction(ProductGroupCrossRef::class))
    lateinit var products: List<ProductSummary>
}
