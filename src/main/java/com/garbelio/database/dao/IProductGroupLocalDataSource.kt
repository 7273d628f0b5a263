/*
 * Room DAO for product groups and the cross-reference table that orders product summaries within
 * each group, on top of the inherited IProductsLocalDataSource operations. addProductsToGroup
 * builds the links from list position. Reads return either one group's ordered links or a Flow of
 * all groups with their products.
 */
package com.garbelio.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.garbelio.database.data.ProductSummaryData
import com.garbelio.database.data.ProductsGroupData

import kotlinx.coroutines.flow.Flow

@Dao
interface IProductGroupLocalDataSource : IProductsLocalDataSource {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addGroups(items: List<ProductsGroupData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addRelationships(items: List<ProductGroupCrossRef>)

    /**
     * Each product's index becomes orderIndex, so products [P, Q] for group g yield (g, P, 0) and
     * (g, Q, 1). The product rows themselves are not written here.
     */
    @Transaction
    fun addProductsToGroup(products: List<ProductSummaryData>, groupID: String) = addRelationships(
        products.mapIndexed { index, product -> ProductGroupCrossRef(groupID, product.pId, index) }
    )

    /**
     * Removes groups and their links in one transaction, and leaves the product summary rows in
     * place.
     */
    @Transaction
    fun clearAll() {
        clearAllGroups()
        clearAllRelationships()
    }

    @Query("DELETE FROM PRODUCT_GROUP")
    fun clearAllGroups()

    @Query("DELETE FROM product_group_ref")
    fun clearAllRelationships()

    /**
     * Ordered by orderIndex, so it gives back the position recorded when the links were added.
     */
    @Transaction
    @Query("SELECT * FROM product_group_ref WHERE gId = :id ORDER BY orderIndex")
    suspend fun getCrossRef(id: String): List<ProductGroupCrossRef>?

    @Transaction
    @Query("SELECT * FROM PRODUCT_GROUP")
    fun getAllGroupsWithProducts(): Flow<List<ProductGroupWithRelationship>>
}
