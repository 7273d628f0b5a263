/*
 * A suggestion's display text, with an empty url unless one is given.
 */
package com.melrevia.search.model

open class SearchSuggestion(val linkText: String, val url: String = "")
