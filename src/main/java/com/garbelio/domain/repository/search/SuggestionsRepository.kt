package com.garbelio.domain.repository.search

import com.garbelio.domain.model.search.SearchSuggestion
import com.garbelio.domain.repository.ApiResponse
import com.garbelio.domain.repository.ApiSuccessResponse
import com.melrevia.search.service.SearchListFile
import com.garbelio.services.searchsuggestions.ISearchSuggestionsRemoteDataSource
import com.garbelio.services.searchsuggestions.model.SearchSuggestionsResponseDTO

import java.io.IOException

import javax.inject.Inject

/**
 * Repository for access to search suggestions from remote source
 *
 * @param service Access for the remote search suggestions endpoint
 */
class SuggestionsRepository @Inject constructor(
    private val service: ISearchSuggestionsRemoteDataSource,
    private val fileInterface: SearchListFile
) : ISuggestionsRepository {

    companion object {
        const val RECENT_SEARCHES_FILE = "searches.srl"

        const val MAX_SEARCHES = 7
    }

    /**
     * Loaded from the file when the repository is built, so recent searches survive restarts;
     * labels only, with an empty url.
     */
    private var recentCache: List<SearchSuggestion> = resetList()

    /**
     * Access the remote search result suggestions endpoint
     *
     * @param query The search text to request suggestions for
     * @return Service Response wrapped as ApiResponse
     */
    private suspend fun networkRequest(
        query: String
    ): ApiResponse<SearchSuggestionsResponseDTO> {
        // Only IOException becomes an error response; other exceptions reach the caller.
        return try {
            ApiResponse.create(service.getSearchSuggestions(query))
        } catch (e: IOException) {
            ApiResponse.create(e)
        }
    }

    /**
     * Access the permanent store for previous searches
     */
    private fun resetList(): List<SearchSuggestion> {
        // A missing or unreadable file gives a null list, which becomes empty.
        return fileInterface.read(RECENT_SEARCHES_FILE)
            ?.filterNot { it.isBlank() }
            ?.map { SearchSuggestion(it,"") }
            ?: listOf()
    }

    /**
     * Add a search term to the recent searches cache
     *
     * @param term the term to the search cache
     * @param index the index place into list
     */
    override fun addRecent(term: String, index: Int) {
        // Any earlier copy of the term is removed first, so re-searching moves it instead of
        // duplicating it; taking six keeps at most seven after the add.
        val tmpSearchList =
            recentCache
                .filter {
                    it.label != term
                }
                .take(MAX_SEARCHES - 1)
                .toMutableList()
                .apply {
                    // The index must be between zero and the filtered list size, otherwise add
                    // throws. With seven stored and a new term at 0, the oldest is dropped.
                    add(index, SearchSuggestion(term, ""))
                }

        fileInterface.write(RECENT_SEARCHES_FILE, tmpSearchList.map { it.label })

        // Reread from the file rather than kept from tmpSearchList, so blank terms are dropped and
        // the cache always matches what was stored.
        recentCache = resetList()
    }

    override fun clearRecent(){
        recentCache = emptyList()
        fileInterface.delete(RECENT_SEARCHES_FILE)
    }

    /**
     * Access the cache and retrieve the most recent searches
     */
    override fun getRecent(): List<SearchSuggestion> =
        recentCache

    /**
     * Accesses remote search suggestion endpoint and maps the
     * response into a list of search suggestions
     *
     * @param query Query term for search suggestions
     * @return List of search suggestions
     */
    override suspend fun getSuggestions(query: String): List<SearchSuggestion> {

        // A failed or error response yields an empty list rather than an exception, as does a null
        // result list.
        return when (val response = networkRequest(query)) {
            is ApiSuccessResponse -> {
                response.body.searchResults?.map {
                    it.mapToEntity()
                } ?: listOf()
            }
            else -> listOf<SearchSuggestion>()
        }
    }

    /**
     * Remove the specified item from the stored list
     *
     * @param index the index to remove the term from the recent searches cache
     */
    override fun removeRecentByIndex(index: Int): SearchSuggestion {
        // Throws if the index is outside the cache; nothing is written in that case.
        val tmpSuggestion = recentCache[index]

        recentCache =
            recentCache.filterIndexed { i, suggestion ->
                i != index
            }

        fileInterface.write(RECENT_SEARCHES_FILE, recentCache.map { it.label })

        return tmpSuggestion
    }

    override fun removeRecentBySuggestion(suggestion: SearchSuggestion) {
        if (recentCache.contains(suggestion)) {
            // Removes every entry equal to the suggestion, comparing label and url.
            val tmpList = recentCache.filterIndexed { index, term ->
                term != suggestion
            }

            // When the last entry goes, the file is deleted instead of written empty.
            if (tmpList.isEmpty()) {
                clearRecent()
            } else {
                recentCache = tmpList.toList()
                fileInterface.write(RECENT_SEARCHES_FILE, recentCache.map { it.label })
            }
        }
    }

}
