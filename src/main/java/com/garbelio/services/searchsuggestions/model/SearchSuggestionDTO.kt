/*
 * One type-ahead suggestion: display text and its link, both empty by default.
 */
package com.garbelio.services.searchsuggestions.model

class SearchSuggestionDTO(
    val linkText: String = "",
    val url: String = ""
)
