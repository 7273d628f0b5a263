/*
 * Contract for remote search suggestions and for an ordered list of recent search terms edited by
 * position.
 */
package com.melrevia.search.repository

import com.melrevia.search.model.SearchSuggestion

interface ISuggestionsRepository {
    suspend fun getSuggestions(query: String): List<SearchSuggestion>
    fun getRecent(): List<SearchSuggestion>
    fun addRecent(term: String, index: Int)
    fun removeRecent(index: Int): SearchSuggestion
    fun clearRecent()
}
