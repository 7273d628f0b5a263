/*
 * Exposes recently viewed content to observers as a Flow of Resource-wrapped results.
 */
package com.garbelio.domain.model.recentlyViewed

import com.melrevia.utils.networking.Resource
import kotlinx.coroutines.flow.Flow

interface IRecentlyViewedRepository {
    fun getContent(): Flow<Resource<RecentlyViewedContent>>
}
