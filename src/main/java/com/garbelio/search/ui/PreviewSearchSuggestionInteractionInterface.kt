/*
 * Stands in for the search-suggestion interaction with fixed data: the query is always empty,
 * every callback ignores its input, and both suggestion flows hold either nothing or four
 * sampleSuggestion() items.
 */
package com.garbelio.search.ui

import com.garbelio.domain.model.search.SearchSuggestion
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * hasEmptyList set to true yields empty recent searches and suggestions alike.
 */
class PreviewSearchSuggestionInteractionInterface(
    private val hasEmptyList: Boolean = false
): SearchSuggestionInteractionInterface {

    override val query: String = ""

    /**
     * Each read builds a new MutableStateFlow, so callers never see later updates.
     */
    override val recentSearches: StateFlow<List<SearchSuggestion>> get() {
        return MutableStateFlow(
            if (hasEmptyList) listOf()
            else listOf(
                sampleSuggestion(),
                sampleSuggestion(),
                sampleSuggestion(),
                sampleSuggestion()
            )
        )
    }

    /**
     * No state is kept, so callbacks cannot change what the flows emit.
     */
    override fun onScreenShown() {
        // Do nothing
    }

    override fun onRecentSearchRemoved(searchTerm: SearchSuggestion) {
        // Do nothing
    }

    override fun onClearRecentSearches() {
        // Do nothing
    }

    override fun onSuggestionTapped(suggestion: SearchSuggestion, isRecent: Boolean) {
        // Do nothing
    }

    /**
     * Same rule as recentSearches.
     */
    override val suggestions: StateFlow<List<SearchSuggestion>> get() {
        return MutableStateFlow(
            if (hasEmptyList) listOf()
            else listOf(
                sampleSuggestion(),
                sampleSuggestion(),
                sampleSuggestion(),
                sampleSuggestion()
            )
        )
    }

}
