package com.garbelio.search.ui

import com.garbelio.domain.model.search.SearchSuggestion

import kotlinx.coroutines.flow.StateFlow

/**
 * Interface for user interactions with search suggestions.
 */
interface SearchSuggestionInteractionInterface {
    /**
     * The current search query
     */
    val query: String

    /**
     * A state flow containing the current search suggestions
     */
    val suggestions: StateFlow<List<SearchSuggestion>>

    /**
     * A state flow containing the recent search suggestions
     */
    val recentSearches: StateFlow<List<SearchSuggestion>>

    /**
     * Called when the search screen is shown to the user
     */
    fun onScreenShown()

    /**
     * Called when a search suggestion is tapped
     */
    fun onSuggestionTapped(suggestion: SearchSuggestion, isRecent: Boolean)

    /**
     * Called when a recent search is removed
     */
    fun onRecentSearchRemoved(searchTerm: SearchSuggestion)

    /**
     * Called when all recent searches are cleared
     */
    fun onClearRecentSearches()
}
