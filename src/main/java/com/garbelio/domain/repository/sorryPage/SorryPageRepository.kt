/*
 * Fetches sorry-page content from the remote data source at the configured sorryPageURL, wraps the
 * outcome in an ApiResponse, and passes only a successful body to mapToEntity; empty and error
 * responses become null.
 */
package com.garbelio.domain.repository.sorryPage

import com.garbelio.domain.model.sorryPage.WebError
import com.garbelio.domain.repository.ApiEmptyResponse
import com.garbelio.domain.repository.ApiErrorResponse
import com.garbelio.domain.repository.ApiResponse
import com.garbelio.domain.repository.ApiSuccessResponse
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.sorryPage.ISorryPageRemoteDataSource
import com.garbelio.services.sorryPage.model.SorryPageDTO

import javax.inject.Inject

class SorryPageRepository @Inject constructor(
    private val service: ISorryPageRemoteDataSource,
    configRepository: IConfigurationRepository
) : ISorryPageRepository {

    /**
     * Captured once at construction; sorryPageURL is read from it on each request.
     */
    private val configStatusModel: IConfigurationStatusModel = configRepository.configurationModel

    private suspend fun networkRequest(): ApiResponse<SorryPageDTO> {
        return try {
            ApiResponse.create(service.getSorryPageContent(configStatusModel.sorryPageURL))
        } catch (throwable: Throwable) {
            // Any throwable is wrapped as an ApiResponse instead of reaching the caller.
            ApiResponse.create(throwable)
        }
    }

    override suspend fun getSorryPageContent(): WebError? {
        return when (val response = networkRequest()) {
            is ApiSuccessResponse -> {
                mapToEntity(response.body)
            }
            is ApiEmptyResponse, is ApiErrorResponse -> {
                // Empty and failed responses both give null, so callers cannot tell them apart.
                null
            }
        }
    }
}
