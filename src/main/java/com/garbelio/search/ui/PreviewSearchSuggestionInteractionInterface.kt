package com.garbelio.search.ui

import com.garbelio.domain.model.search.SearchSuggestion
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Fixed data for previews; every action callback is a no-op.
 */
class PreviewSearchSuggestionInteractionInterface(
    private val hasEmptyList: Boolean = false
): SearchSuggestionInteractionInterface {

    /**
     * Never reassigned here, so getQuery always returns the empty string.
     */
    private var query: String = ""

    override fun getRecentSuggestions(): StateFlow<List<SearchSuggestion>> {
        // Each call builds a new flow, so collectors never see later changes and two calls return
        // unrelated instances. Both lists always hold four entries from sampleSuggestion(), or
        // none when hasEmptyList is set.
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

    override fun clearSearch() {
        // Do nothing
    }

    override fun onSearchTermClick(searchTerm: SearchSuggestion) {
        // Do nothing
    }

    override fun onSearchSubmit() {
        // Do nothing
    }

    override fun getQuery(): String {
        return query
    }

    override fun onSuggestionFill(suggestion: SearchSuggestion, isRecent: Boolean) {
        // Do nothing
    }

    override fun getSuggestions(): StateFlow<List<SearchSuggestion>> {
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
