package com.garbelio.recentlyviewed.usecase

import com.garbelio.domain.model.recentlyViewed.IRecentlyViewedRepository
import com.garbelio.domain.model.recentlyViewed.RecentlyViewedContent
import com.melrevia.utils.networking.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Fetches the user's recently viewed products. This is a pure pass-through to the repository.
 */
open class GetRecentlyViewedUseCase(
    private val repository: IRecentlyViewedRepository,
) {
    /**
     * Streams the user's recently viewed products as [Resource].
     */
    fun getContent(): Flow<Resource<RecentlyViewedContent>> = repository.getContent()
}
