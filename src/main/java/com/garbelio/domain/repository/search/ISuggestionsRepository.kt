package com.garbelio.domain.repository.search

import com.garbelio.domain.model.search.SearchSuggestion

/**
 * Suggestions come from the remote endpoint; recent searches live in a local store and are
 * returned as labels with no url.
 */
interface ISuggestionsRepository {

    /**
     * Accesses remote search suggestion endpoint and maps the
     * response into a list of search suggestions
     *
     * @param query Query term for search suggestions
     * @return List of search suggestions
     */
    suspend fun getSuggestions(query: String): List<SearchSuggestion>

    /**
     * Add a recent search to the permanent store
     *
     * @param term the term for the recent search
     * @param index the index to place into list
     */
    fun addRecent(term: String, index: Int)

    /**
     * Remove all entries from recent searches store
     */
    fun clearRecent()

    /**
     * Access the cached recent searches
     *
     * @return List of recent search terms
     */
    fun getRecent(): List<SearchSuggestion>

    /**
     * Remove the specified item from the stored list by index
     *
     * @param index the index to remove the term from the recent searches cache
     * @return the item that was removed at the specified index
     */
    fun removeRecentByIndex(index: Int): SearchSuggestion

    /**
     * Remove the specified item from the stored list by search suggestion
     *
     * @param suggestion item to remove from cache and file store
     */
    fun removeRecentBySuggestion(suggestion : SearchSuggestion)
}
