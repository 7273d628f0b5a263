/*
 * Room access to single product rows: look one up by pId, insert one or many, or delete them all.
 */
package com.melrevia.homescreen.model.products

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ProductDao {
    @Query("SELECT * FROM ProductSummary WHERE pId = :pId LIMIT 1")
    fun getProduct(pId: String) : ProductSummary

    /**
     * REPLACE overwrites any row with the same pId; the result holds one row id per item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addProducts(items :List<ProductSummary>) : List<Long>

    @Query("DELETE FROM ProductSummary")
    fun clearAllProducts()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addProduct(product: ProductSummary): Long
}
