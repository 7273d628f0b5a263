/*
 * Search events for IAnalyticsSearchQuery: a typed query, a recent search, a suggestion.
 */
package com.garbelio.analytics.data

data class SearchQueryAnalyticsEvent(val query: String) : AnalyticsEvent()

data class RecentSearchAnalyticsEvent(val search: String) : AnalyticsEvent()

data class SearchSuggestionAnalyticsEvent(val suggestion: String) : AnalyticsEvent()
