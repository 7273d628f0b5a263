/*
 * Contract for wrappers receiving the three search events, each through its own method: a typed
 * query, a recent search chosen again, or a suggestion.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.RecentSearchAnalyticsEvent
import com.garbelio.analytics.data.SearchQueryAnalyticsEvent
import com.garbelio.analytics.data.SearchSuggestionAnalyticsEvent

interface IAnalyticsSearchQuery
{
    fun searchQuery( event : SearchQueryAnalyticsEvent )
    fun previousSearchSelected( event : RecentSearchAnalyticsEvent )
    fun searchSuggestionSelected( event : SearchSuggestionAnalyticsEvent )
}
