/*
 * A search query, tagged as either being typed or submitted.
 */
package com.melrevia.search.model

sealed class SearchQuery(val query: String) {
    class Typing(query: String) :
        SearchQuery(query)

    class Submit(query: String) :
        SearchQuery(query)
}
