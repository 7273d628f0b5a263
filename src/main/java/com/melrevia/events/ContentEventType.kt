/*
 * Closed set of content event kinds: a viewed product, department or category, or a submitted
 * search, each holding its recorded values.
 */
package com.melrevia.events

import com.melrevia.webview.model.ContentWebEvent

sealed class ContentEventType {
    data class ProductViewed(val content: ContentWebEvent) : ContentEventType()
    data class DepartmentViewed(val department: String) : ContentEventType()
    data class CategoryViewed(val department: String, val category: String) : ContentEventType()
    data class SearchQuery(val query: String) : ContentEventType()
}
