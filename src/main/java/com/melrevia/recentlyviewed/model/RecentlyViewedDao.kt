/*
 * Room access for recently viewed products, extending ProductDao so a view and its product are
 * written together. addRecentlyViewedAndProduct runs as one transaction: it saves the product,
 * inserts the view row, and then trims old views. getRecentlyViewed streams the newest rows, each
 * joined to its product.
 */
package com.melrevia.recentlyviewed.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.melrevia.homescreen.model.products.ProductDao
import com.melrevia.homescreen.model.products.ProductSummary
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentlyViewedDao : ProductDao {
    /**
     * REPLACE makes a view row with an existing key overwrite the old row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addRecentlyViewed(recentlyViewed: RecentlyViewed)

    @Transaction
    fun addRecentlyViewedAndProduct(
            userId: String,
            productSummary: ProductSummary,
            amount: Int
    ) {
        this.addProduct(productSummary)
        this.addRecentlyViewed(
                RecentlyViewed(
                        user = userId,
                        productId = productSummary.pId
                )
        )
        // Keeps the newest amount rows: OFFSET amount - 1 picks the amount-th newest timestamp,
        // e.g. amount 20 returns the 20th row's time, and only strictly older rows are deleted, so
        // equal timestamps survive.
        deleteOlderViewsThanNth(getNthTimestamp(amount))
    }

    @Query("SELECT timestamp FROM RecentlyViewedEntity ORDER BY timestamp DESC LIMIT 1 OFFSET :nth - 1")
    fun getNthTimestamp(nth: Int): Long

    @Query("DELETE FROM RecentlyViewedEntity WHERE timestamp < :oldestTimestamp")
    fun deleteOlderViewsThanNth(oldestTimestamp: Long)

    @Transaction
    @Query("SELECT * FROM RecentlyViewedEntity ORDER BY timestamp DESC LIMIT :amount")
    fun getRecentlyViewed(amount: Int): Flow<List<RecentlyViewedWithProductSummary>>
}
