/*
 * Room result class that loads a product group row and fills in its products through the link
 * table.
 */
package com.garbelio.database.dao

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.garbelio.database.data.ProductSummaryData
import com.garbelio.database.data.ProductsGroupData

/**
 * A product group with its products, joined through product_group_ref.
 */
class ProductGroupWithRelationship {
    @Embedded
    lateinit var group: ProductsGroupData

    /**
     * Matches the group's gId to product_group_ref.gId, then each ref's pId to product_summary.
     */
    @Relation(
        parentColumn = "gId",
        entityColumn = "pId",
        associateBy = Junction(ProductGroupCrossRef::class)
    )
    lateinit var products: List<ProductSummaryData>
}
