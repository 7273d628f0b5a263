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
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addRecentlyViewed(recentlyViewed: RecentlyViewed)

    @Transaction
    fun addRecentlyViewedAndProduct(
            userId: String,
            productSummary: ProductSummary,
            amount: Int
    ) {
        // Product is stored first so the relation in getRecentlyViewed can resolve productId to a
        // summary.
        this.addProduct(productSummary)
        this.addRecentlyViewed(
                RecentlyViewed(
                        user = userId,
                        productId = productSummary.pId
                )
        )
        // Keeps roughly the newest amount + 1 rows: OFFSET amount picks the (amount+1)th newest
        // timestamp, e.g. amount 20 returns the 21st row's time, and only strictly older rows are
        // deleted, so equal timestamps survive.
        deleteOlderViewsThanNth(getNthTimestamp(amount))
    }

    /**
     * Rows are not filtered by user, so trimming counts views across all users.
     */
    @Query("SELECT timestamp FROM RecentlyViewedEntity ORDER BY timestamp DESC LIMIT 1 OFFSET :nth")
    fun getNthTimestamp(nth: Int): Long

    @Query("DELETE FROM RecentlyViewedEntity WHERE timestamp < :oldestTimestamp")
    fun deleteOlderViewsThanNth(oldestTimestamp: Long)

    /**
     * Transaction makes the row read and the related product lookup see one consistent state.
     */
    @Transaction
    @Query("SELECT * FROM RecentlyViewedEntity ORDER BY timestamp DESC LIMIT :amount")
    fun getRecentlyViewed(amount: Int): Flow<List<RecentlyViewedWithProductSummary>>
}
