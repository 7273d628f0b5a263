/*
 * Room access to groups and their product links, built on the inherited product queries.
 * populateFromService writes the service data, and readers watch each group with its products as a
 * Flow.
 */
package com.melrevia.homescreen.model.products

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.melrevia.homescreen.repository.mapToData
import com.melrevia.homescreen.service.model.ProductsGroupEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ProductGroupDao : ProductDao {
    @Transaction
    @Query("SELECT * FROM ProductGroup")
    fun getAllGroupsWithProducts(): Flow<List<ProductGroupWithProducts>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addGroups(items: List<ProductGroup>)

    @Query("DELETE FROM ProductGroup")
    fun clearAllGroups()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addRelationships(items: List<ProductGroupCrossRef>)

    @Query("DELETE FROM ProductGroupCrossRef")
    fun clearAllRelationships()

    @Query("SELECT * FROM ProductGroupCrossRef WHERE gId = :id")
    suspend fun getCrossRef(id: String): List<ProductGroupCrossRef>

    /**
     * Groups and links are wiped and rebuilt in one transaction; products are not cleared, and a
     * repeated pId replaces the earlier row.
     */
    @Transaction
    fun populateFromService(response: List<ProductsGroupEntity>) {
        clearAllGroups()
        clearAllRelationships()
        addGroups(response.map { it.mapToData() })
        response.forEach { groupEntity ->
            val products = groupEntity.attributes.products.map { it.mapToData() }
            addProducts(products)
            // orderIndex is the product's position in its group's list, so the third product gets
            // 2.
            addRelationships(products.mapIndexed { index, productSummary ->
                ProductGroupCrossRef(groupEntity.id, productSummary.pId, index)
            })
        }
    }
}
