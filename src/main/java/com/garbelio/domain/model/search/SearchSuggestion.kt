package com.garbelio.domain.model.search

/**
 * A search suggestion or a recent search: the text shown and the page it opens (empty for a
 * recent search, which opens the search results).
 */
data class SearchSuggestion(
    val label: String,
    val url: String
)
