/*
 * Fetches help sections from a remote source at a URL taken from configuration, maps them to
 * domain models and keeps them in memory. Both lookups go through requestContent, so any lookup
 * triggers a fetch while the cache is null or empty. Any failure comes back as null content rather
 * than an exception.
 */
package com.garbelio.domain.repository.help

import com.garbelio.domain.model.help.HelpQuestion
import com.garbelio.domain.model.help.HelpSection
import com.garbelio.domain.repository.ApiEmptyResponse
import com.garbelio.domain.repository.ApiErrorResponse
import com.garbelio.domain.repository.ApiResponse
import com.garbelio.domain.repository.ApiSuccessResponse
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.help.IHelpRemoteDataSource
import com.garbelio.services.help.model.HelpSectionDTO

import javax.inject.Inject

class HelpRepository @Inject constructor(
    private val service: IHelpRemoteDataSource,
    configRepository: IConfigurationRepository,
) : IHelpRepository {

    /**
     * Null and empty both count as "not loaded", so a successful fetch that returns no sections is
     * repeated on every call.
     */
    private var cache: List<HelpSection>? = emptyList()
    private val configStatusModel: IConfigurationStatusModel = configRepository.configurationModel

    private suspend fun networkRequest(): ApiResponse<List<HelpSectionDTO>> =
        try {
            ApiResponse.create(service.getHelpContent(configStatusModel.helpContentURL))
        } catch (e: Throwable) {
            ApiResponse.create(e)
        }

    /**
     * This searches the questions of every section in order and returns the first one with a
     * matching id. It returns null if no content is available or nothing matches.
     */
    override suspend fun getHelpQuestion(id: String): HelpQuestion? =
        requestContent()
            ?.asSequence()
            ?.flatMap { it.questions.asSequence() }
            ?.find { it.id == id }

    /**
     * A section matches on its exact id or on its title ignoring case, so "Payments" finds a
     * section titled "payments". The first match wins.
     */
    override suspend fun getHelpSection(id: String): HelpSection? =
        requestContent()?.firstOrNull { section ->
            section.id == id || section.title.equals(id, ignoreCase = true)
        }

    /**
     * Retrieve the Help Screen content.
     * Content is taken from the local cache, or fetched through a network request when the cache is empty.
     */
    override suspend fun requestContent(): List<HelpSection>? {
        if (cache.isNullOrEmpty()) {
            cache = when (val response = networkRequest()) {
                is ApiSuccessResponse -> {
                    response.body.map { dto -> dto.mapToEntity() }
                }
                is ApiEmptyResponse -> {
                    emptyList()
                }
                is ApiErrorResponse -> {
                    // The cache stays null after an error, so the next call retries the network
                    // request.
                    null
                }
            }
        }
        return cache
    }
}
