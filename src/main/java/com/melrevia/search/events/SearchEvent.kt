/*
 * Holds the shared event name and one fixed payload for a submitted search, all under one category
 * string.
 */
package com.melrevia.search.events

import com.garbelio.events.Event
import com.garbelio.events.GenericPayload

class SearchEvent {
    companion object {
        private const val CATEGORY = "Real Estate"
        val SEARCH_EVENT = Event.Name("SearchEvent")
        val SUBMIT_SEARCH = GenericPayload(
            CATEGORY,
            "search",
            "submit search"
        )
    }
}
