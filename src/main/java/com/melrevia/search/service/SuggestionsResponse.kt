/*
 * Carries search suggestions from the suggestions call, defaulting to an empty list.
 */
package com.melrevia.search.service

import com.melrevia.search.model.SearchSuggestion

data class SuggestionsResponse(val searchResults: List<SearchSuggestion> = emptyList())
