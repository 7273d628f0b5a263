/*
 * Fetches the home screen content from HomeService and reports it as a Flow of Resource states:
 * Loading first, then Success or Error. Exceptions from the call are turned into a response, so
 * they reach the mapping instead of escaping the flow.
 */
package com.melrevia.home.repository

import com.melrevia.home.model.HomeContent
import com.melrevia.home.service.HomeResponse
import com.melrevia.home.service.HomeService
import com.melrevia.utils.networking.ApiEmptyResponse
import com.melrevia.utils.networking.ApiErrorResponse
import com.melrevia.utils.networking.ApiResponse
import com.melrevia.utils.networking.ApiSuccessResponse
import com.melrevia.utils.networking.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HomeRepository @Inject constructor(
        private val service: HomeService) : IHomeRepository{

    /**
     * The flow builder is cold, so each collection sends a new request; Loading carries no data.
     */
    override suspend fun requestContent() : Flow<Resource<HomeContent>> = flow {
        emit(Resource.Loading(null))
        val response = networkRequest()
        // An empty body still counts as Success but with null content, and errors carry no data.
        when(response) {
            is ApiSuccessResponse -> emit(Resource.Success(response.body.content))
            is ApiEmptyResponse -> emit(Resource.Success(null))
            is ApiErrorResponse -> emit(Resource.Error(response.error, null))
        }
    }

    /**
     * Any Throwable from the call is wrapped into a response rather than thrown.
     */
    private suspend fun networkRequest() : ApiResponse<HomeResponse> = try {
        ApiResponse.create(service.getHomeContent())
    } catch(e: Throwable) {
        ApiResponse.create(e)
    }
}
