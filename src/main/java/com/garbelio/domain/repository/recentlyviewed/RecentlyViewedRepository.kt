/*
 * Keeps recently viewed content in one shared state flow and refetches it from the remote data
 * source whenever a collector subscribes. Each fetch maps the API response to a resource and
 * collects it straight into the state flow, so all subscribers see every refresh; failures end as
 * an error resource with empty content.
 */
package com.garbelio.domain.repository.recentlyviewed

import com.garbelio.domain.model.recentlyViewed.IRecentlyViewedRepository
import com.garbelio.domain.model.recentlyViewed.RecentlyViewedContent
import com.melrevia.utils.networking.Resource
import com.garbelio.domain.repository.ApiEmptyResponse
import com.garbelio.domain.repository.ApiErrorResponse
import com.garbelio.domain.repository.ApiResponse
import com.garbelio.domain.repository.ApiSuccessResponse
import com.garbelio.services.recentlyviewed.IRecentlyViewedRemoteDataSource
import com.garbelio.services.recentlyviewed.data.RecentlyViewedDTO

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onSubscription

class RecentlyViewedRepository @Inject constructor(
    private val dataSource: IRecentlyViewedRemoteDataSource
) : IRecentlyViewedRepository {

    private val contentFlow = MutableStateFlow<Resource<RecentlyViewedContent>>(
        Resource.Loading(RecentlyViewedContent())
    )

    // Each new subscriber triggers a fresh fetch of the content.
    private val subscriptionFlow = contentFlow.onSubscription {
        requestContent()
    }

    /**
     * Turns any thrown failure into an API response so the when below handles it.
     */
    private suspend fun networkRequest(): ApiResponse<RecentlyViewedDTO> {
        return try {
            val result = dataSource.getContent()
            ApiResponse.create(result)
        } catch (error: Throwable) {
            ApiResponse.create(error)
        }
    }

    private fun fetchRemoteContent(): Flow<Resource<RecentlyViewedContent>> = flow {
        when (val response = networkRequest()) {
            is ApiSuccessResponse -> {
                val mappedContent = response.body.mapToEntity()
                emit(Resource.Success(mappedContent))
            }
            is ApiEmptyResponse -> {
                emit(Resource.Success(RecentlyViewedContent()))
            }
            is ApiErrorResponse -> {
                emit(Resource.Success(RecentlyViewedContent()))
                // This throw reaches the catch in requestContent, so the empty success is followed
                // at once by an error resource.
                throw (response.error ?: Throwable("Unknown Error"))
            }

        }
    }

    private suspend fun requestContent() {
        // Suspends until the fetch ends; each emission becomes the state flow's value.
        fetchRemoteContent().catch { caughtError ->
            emit(Resource.Error(caughtError, RecentlyViewedContent()))
        }.collect(contentFlow)
    }

    /**
     * All callers share one flow, so a fetch started by one subscriber updates the others too.
     */
    override fun getContent(): Flow<Resource<RecentlyViewedContent>> {
        return subscriptionFlow
    }
}
