/*
 * Room DAO that bulk-writes and clears product summaries.
 */
package com.garbelio.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garbelio.database.data.ProductSummaryData

/**
 * Product summaries, shared by the product groups that link to them.
 */
@Dao
interface IProductsLocalDataSource {
    /**
     * An existing pId row is replaced whole by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addProducts(items: List<ProductSummaryData>)

    /**
     * Leaves product_group_ref rows untouched.
     */
    @Query("DELETE FROM product_summary")
    fun clearAllProducts()
}
