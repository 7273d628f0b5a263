/*
 * Names the content event and builds one payload per content kind, each builder wrapping its
 * arguments in the matching ContentEventType.
 */
package com.melrevia.events

import com.melrevia.webview.model.ContentWebEvent
import com.garbelio.events.Event

class ContentEvents {
    companion object {
        val CONTENT_EVENT = Event.Name("ContentEvent")

        fun productViewed(transaction: ContentWebEvent) = ContentPayload(ContentEventType.ProductViewed(transaction))

        fun departmentViewed(department: String) = ContentPayload(ContentEventType.DepartmentViewed(department))

        /**
         * Department comes before category, matching the order of the CategoryViewed fields.
         */
        fun categoryViewed(department: String, category: String) = ContentPayload(ContentEventType.CategoryViewed(department, category))

        fun submitSearch(query: String) = ContentPayload(ContentEventType.SearchQuery(query))
    }
}
