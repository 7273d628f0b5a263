/*
 * Runs the search screen by keeping the suggestion and recent-search lists as StateFlows,
 * recording chosen terms as recent searches, opening the results screen and reporting each action
 * to constructorSdk and analyticsService. Typed text enters through updateInputQuery, which stores
 * it in currentQuery, replaces any pending suggestion fetch and re-reads the recent searches. A
 * submit or a tapped suggestion saves the trimmed term as recent, then navigates, then reports.
 * Reports for taps pair the chosen label with currentQuery, so it must hold the text typed at that
 * moment.
 */
package com.garbelio.search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.data.RecentSearchAnalyticsEvent
import com.garbelio.analytics.data.SearchQueryAnalyticsEvent
import com.garbelio.analytics.data.SearchSuggestionAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.constructor.IConstructorSdk
import com.garbelio.domain.model.search.SearchSuggestion
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.search.ISuggestionsRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.search.ui.SearchSuggestionInteractionInterface
import com.garbelio.search.utils.SearchUtils

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val suggestionsRepository: ISuggestionsRepository,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val analyticsService: AnalyticsService,
    private val constructorSdk: IConstructorSdk,
) : ViewModel(),
    SearchSuggestionInteractionInterface,
    IToolbarDispatcher,
    ISearchAnalytics {

    /**
     * Only this class writes the list; the UI sees it through the read-only suggestions.
     */
    private val suggestionsFlow = MutableStateFlow<List<SearchSuggestion>>(emptyList())
    override val suggestions: StateFlow<List<SearchSuggestion>>
        get() = suggestionsFlow

    /**
     * Re-read from the repository after typing and removal, but emptied directly on clear.
     */
    private val recentSearchesFlow = MutableStateFlow<List<SearchSuggestion>>(emptyList())
    override val recentSearches: StateFlow<List<SearchSuggestion>>
        get() = recentSearchesFlow

    /**
     * Read by submitRecentSearch and selectSuggestion as the typed text paired with the chosen
     * label.
     */
    var currentQuery: String = ""
    override val query: String
        get() = currentQuery

    /**
     * Null until the first query of three or more characters.
     */
    private var suggestionJob: Job? = null

    fun updateInputQuery(query: String) {
        currentQuery = query
        // A request for an older query is cancelled, so its late answer cannot replace newer
        // suggestions.
        suggestionJob?.cancel()
        // Suggestions are only fetched once the query has at least 3 characters
        if (query.length < 3) {
            // Deleting from "sho" to "sh" cancels the "sho" fetch and empties the list.
            suggestionsFlow.value = listOf()
        } else {
            suggestionJob = viewModelScope.launch {
                val suggestions = suggestionsRepository.getSuggestions(query)
                // Replaces the whole list instead of merging with earlier results.
                suggestionsFlow.value = suggestions
            }
        }
        // Runs on every input change, whatever the query length.
        refreshRecentSearches()
    }

    fun navigateBack() {
        // Does nothing when no main controller is set.
        navigationRepository.mainNavigationController?.navigateUp()
    }

    fun onSearchIconClicked(searchTerm: String) {
        constructorSdk.searchSubmit(originalQuery = searchTerm)
        // Trimming removes leading and trailing characters up to the space code, so "  shoes\n" is
        // saved as "shoes". The SDK, the URL and the analytics event still get the untrimmed term.
        suggestionsRepository.addRecent(searchTerm.trim { it <= ' ' }, 0)
        val mainNavController = navigationRepository.mainNavigationController
        mainNavController?.navigate(buildProductScreenUrl(productUrl = SearchUtils.toSearchPath(searchTerm))) {
            // Pops entries above "searchScreen" but keeps it, so going back from the results
            // returns to search.
            popUpTo("searchScreen") { inclusive = false }
        }
        trackSearchSubmitted(searchTerm)
    }

    override fun onSuggestionTapped(suggestion: SearchSuggestion, isRecent: Boolean) {
        suggestionsRepository.addRecent(suggestion.label.trim { it <= ' ' }, 0)
        val mainNavController = navigationRepository.mainNavigationController
        // An empty url falls back to a path built from the label, so label "red shoes" opens
        // SearchUtils.toSearchPath("red shoes").
        mainNavController?.navigate(buildProductScreenUrl(productUrl = suggestion.url.ifEmpty { SearchUtils.toSearchPath(suggestion.label) }))
        // The source depends on whether suggestions are showing, not on isRecent. With under three
        // characters typed the list is empty, so the source is "previous_searches".
        val source = if (suggestions.value.isEmpty()) "previous_searches" else "suggested_searches"
        if (isRecent) {
            submitRecentSearch(suggestion.label)
        } else {
            selectSuggestion(suggestion.label)
        }
        trackSearchTap(source)
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }
    fun refreshRecentSearches() {
        recentSearchesFlow.value = suggestionsRepository.getRecent()
    }

    override fun onRecentSearchRemoved(searchTerm: SearchSuggestion) {
        suggestionsRepository.removeRecentBySuggestion(searchTerm)
        refreshRecentSearches()
    }

    /**
     * The local list is emptied before the repository is cleared, and it is not re-read afterward.
     */
    override fun onClearRecentSearches() {
        recentSearchesFlow.value = emptyList()
        suggestionsRepository.clearRecent()
    }

    /**
     * From onSuggestionTapped, searchType is "previous_searches" or "suggested_searches".
     */
    fun trackSearchTap(searchType: String) {
        analyticsService.sendAnalyticsEvent(GenericAnalyticsEvent("tap_interaction", "Search_Home", searchType))
    }

    private fun submitRecentSearch(query: String) {
        constructorSdk.searchSubmit(query, currentQuery)
        analyticsService.sendAnalyticsEvent(RecentSearchAnalyticsEvent(query))
    }

    private fun selectSuggestion(query: String) {
        constructorSdk.suggestionSelected(query, currentQuery)
        analyticsService.sendAnalyticsEvent(SearchSuggestionAnalyticsEvent(query))
    }

    /**
     * Each submit sends two events: a generic one and one carrying the query.
     */
    fun trackSearchSubmitted(query: String) {
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                "submit_search",
                "Search_Home",
                "submit_for_results",
            ),
        )
        analyticsService.sendAnalyticsEvent(SearchQueryAnalyticsEvent(query))
    }

    override fun onScreenShown() {
        analyticsService.sendAnalyticsEvent(NativeNavigationAnalyticsEvent("Search Screen"))
    }
}
