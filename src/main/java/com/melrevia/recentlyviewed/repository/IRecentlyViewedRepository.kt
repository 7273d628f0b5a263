/*
 * Contract for the recently viewed feature: stream the stored list as Resource states, and record
 * one product view for a user.
 */
package com.melrevia.recentlyviewed.repository

import com.melrevia.homescreen.model.products.ProductSummary
import com.melrevia.utils.networking.Resource
import kotlinx.coroutines.flow.Flow

interface IRecentlyViewedRepository {
    fun getRecentlyViewed(): Flow<Resource<List<ProductSummary>>>

    fun addRecentlyViewedItem(userId: String, item: ProductSummary)
}
