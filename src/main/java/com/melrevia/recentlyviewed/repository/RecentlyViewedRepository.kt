/*
 * Database-only IRecentlyViewedRepository. A write goes straight to the DAO, which stores the
 * product and the view and trims the history to RECENTLY_VIEWED_AMOUNT_TO_STORE. A read wraps the
 * DAO's Flow in a NetworkBoundResource whose network path is turned off, so the Resource stream is
 * fed only from the database query.
 */
package com.melrevia.recentlyviewed.repository

import com.melrevia.homescreen.model.products.ProductSummary
import com.melrevia.recentlyviewed.model.RecentlyViewedDao
import com.melrevia.utils.networking.ApiErrorResponse
import com.melrevia.utils.networking.ApiResponse
import com.melrevia.utils.networking.NetworkBoundResource
import com.melrevia.utils.networking.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RecentlyViewedRepository @Inject constructor(
        private val recentlyViewedDao: RecentlyViewedDao
) : IRecentlyViewedRepository {
    override fun addRecentlyViewedItem(userId: String, item: ProductSummary) {
        // The DAO method is not suspend, so this call blocks its caller while the transaction
        // runs.
        recentlyViewedDao.addRecentlyViewedAndProduct(userId, item,
                RECENTLY_VIEWED_AMOUNT_TO_STORE
        )
    }

    override fun getRecentlyViewed(): Flow<Resource<List<ProductSummary>>> {
        return object : NetworkBoundResource<List<ProductSummary>, List<ProductSummary>>("Recently Viewed") {
            override suspend fun shouldRetry(response: ApiErrorResponse<List<ProductSummary>>): Boolean = false

            override suspend fun loadFromDb(): Flow<List<ProductSummary>>? {
                // Maps each joined row to its product only, which drops the view data and keeps
                // the DAO's newest-first order.
                return recentlyViewedDao.getRecentlyViewed(RECENTLY_VIEWED_AMOUNT_TO_DISPLAY)
                        .map { it.map { i -> i.product } }
            }

            override suspend fun networkRequest(): ApiResponse<List<ProductSummary>> {
                // Never called: shouldFetch always returns false
                return ApiResponse.create(Error())
            }

            override fun shouldFetch(data: List<ProductSummary>?): Boolean = false

            override suspend fun saveCallResult(response: List<ProductSummary>) {
                // Nothing is fetched, so there is nothing to save
            }

        }.asFlow()
    }

    /**
     * Display and store limits are separate; the store is trimmed to its limit after each view.
     */
    companion object {
        const val RECENTLY_VIEWED_AMOUNT_TO_STORE = 20
        const val RECENTLY_VIEWED_AMOUNT_TO_DISPLAY = 20
    }
}
