/*
 * Fetches search suggestions from the network and keeps recent searches as a list of terms in a
 * file. An in-memory copy is loaded when the repository is built. Failed or empty responses come
 * back as an empty list. Every change to the recents rewrites the file, and addRecent then reloads
 * the copy from it.
 */
package com.melrevia.search.repository

import com.melrevia.search.model.SearchSuggestion
import com.melrevia.search.service.SearchListFile
import com.melrevia.search.service.SuggestionsResponse
import com.melrevia.search.service.SuggestionsService
import com.melrevia.utils.networking.ApiEmptyResponse
import com.melrevia.utils.networking.ApiErrorResponse
import com.melrevia.utils.networking.ApiResponse
import com.melrevia.utils.networking.ApiSuccessResponse

import java.io.IOException

import javax.inject.Inject

class SuggestionsRepository
@Inject constructor(
    private val service: SuggestionsService,
    private val fileInterface: SearchListFile
) : ISuggestionsRepository {

    companion object {
        const val RECENT_SEARCHES_FILE = "searches.srl"
        /**
         * Cap on stored recents: addRecent keeps at most MAX_SEARCHES - 1 older terms and then
         * adds the new one.
         */
        const val MAX_SEARCHES: Int = 7
    }

    private var recentCache: List<SearchSuggestion> = resetList()

    override suspend fun getSuggestions(query: String): List<SearchSuggestion> =
        when (val response = networkRequest(query)) {
            is ApiSuccessResponse -> response.body.searchResults
            is ApiEmptyResponse -> emptyList()
            is ApiErrorResponse -> emptyList()
        }

    private fun resetList(): List<SearchSuggestion> {
        val list = fileInterface.read(RECENT_SEARCHES_FILE)
        return list?.map(::SearchSuggestion) ?: listOf()
    }

    override fun getRecent() = recentCache

    // Example: with recents [a,b,c,d,e,f,g], addRecent("c", 0) drops the old c and keeps
    // [a,b,d,e,f,g]. It then inserts c to give [c,a,b,d,e,f,g]. The index must lie between 0 and
    // the trimmed size, or add throws.
    override fun addRecent(term: String, index: Int) {
        val list = recentCache.asSequence()
            .filter { it.linkText != term }
            .take(MAX_SEARCHES - 1)
            .toMutableList()
        list.add(index, SearchSuggestion(term))
        val linkNames = list.map { it.linkText }
        fileInterface.write(RECENT_SEARCHES_FILE, linkNames)
        recentCache = resetList()
    }

    override fun removeRecent(index: Int): SearchSuggestion {
        // Throws if index is outside the cache.
        val search = recentCache[index]
        recentCache = recentCache.filterIndexed { i, _ -> i != index }
        val linkNames = recentCache.map { it.linkText }
        fileInterface.write(RECENT_SEARCHES_FILE, linkNames)
        return search
    }

    override fun clearRecent() {
        recentCache = emptyList()
        fileInterface.delete(RECENT_SEARCHES_FILE)
    }

    private suspend fun networkRequest(query: String): ApiResponse<SuggestionsResponse> =
        try {
            ApiResponse.create(service.getSearchSuggestions(query))
        } catch (e: IOException) {
            ApiResponse.create(e)
        }
}
