/*
 * Serves help sections from one fetch of the help content, kept in a companion-level cache that
 * every instance shares. requestContent emits cached sections at once, or else Loading followed by
 * the outcome of networkRequest, and stores only successful lists. getHelpSection and
 * getHelpQuestion read through that flow, so lookups after a successful fetch skip the network.
 */
package com.melrevia.help.repository

import androidx.annotation.VisibleForTesting
import com.melrevia.help.model.HelpQuestion
import com.melrevia.help.model.HelpSection
import com.melrevia.help.service.HelpResponse
import com.melrevia.help.service.HelpService
import com.melrevia.utils.networking.ApiEmptyResponse
import com.melrevia.utils.networking.ApiErrorResponse
import com.melrevia.utils.networking.ApiResponse
import com.melrevia.utils.networking.ApiSuccessResponse
import com.melrevia.utils.networking.Resource
import com.melrevia.webservice.IAPIModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class HelpRepository @Inject constructor(
    private val service: HelpService,
    val apiModel: IAPIModel
) : IHelpRepository {

    companion object {
        /**
         * Shared by all instances, and an empty list counts as not loaded, so a successful
         * response with no sections is fetched again on the next call.
         */
        private var cache: List<HelpSection> = emptyList()
    }


    override suspend fun requestContent(): Flow<Resource<List<HelpSection>>> {
        return flow {
            // With a cached list, the flow emits a single Success and no Loading.
            if(cache.isNotEmpty()) {
                emit(Resource.Success(cache))
                return@flow
            }

            emit(Resource.Loading())
            // An empty response gives Success with null data and leaves the cache unset, while an
            // error gives Error carrying response.error.
            when (val response = networkRequest()) {
                is ApiSuccessResponse -> {
                    val data = response.body.allSections
                    cache = data
                    emit(Resource.Success(data))
                }
                is ApiEmptyResponse -> emit(Resource.Success(null))
                is ApiErrorResponse -> emit(Resource.Error(response.error))
            }
        }
    }

    // Any failure, including while building the response, is turned into an error response
    @VisibleForTesting
    internal suspend fun networkRequest(): ApiResponse<HelpResponse> = kotlin.runCatching {
        ApiResponse.create(service.getHelpContent(apiModel.helpContentURL))
    }.getOrElse { ApiResponse.create(it) }

    /**
     * Loading is skipped so firstOrNull() waits for the Success; the match on displayName ignores case,
     * and an empty or error response yields null.
     */
    override suspend fun getHelpSection(key: String): HelpSection? = requestContent()
        .filter { it is Resource.Success }
        .map { resource -> resource.data?.find { it.displayName.equals(key, ignoreCase = true) } }.firstOrNull()

    /**
     * Finds the section first, then matches questionId exactly and case-sensitively, returning
     * null if either lookup finds nothing.
     */
    override suspend fun getHelpQuestion(key: String, id: String): HelpQuestion? = getHelpSection(key)?.questions?.find { it.questionId == id }

}
