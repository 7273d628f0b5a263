package com.garbelio.search.utils

import java.net.URLEncoder
import java.util.Locale

import kotlin.text.Regex

/**
 * Utility class for search related functions
 */
object SearchUtils {

    /**
     * Converts a search term to a URL-safe search path.
     * 
     * For example:
     * "  Pizza & Pasta!  " -> "e/q/pizza--pasta.end"
     * "Coffee_Shop-48201" -> "e/q/coffee-shop-48201.end"
     * "BURGER - KING" -> "e/q/burger-king.end"
     * 
     * @param term The search term to convert
     * @return A formatted search path string, or an empty string if the slug is empty
     */
    @JvmStatic
    fun toSearchPath(term: String): String {
        // The slug keeps only ASCII letters, digits, whitespace, underscores and hyphens. A term
        // made only of other characters, such as "!!!", therefore gives an empty slug.
        val slugifiedTerm = slugify(term)
        return if (slugifiedTerm.isNotEmpty()) {
            "e/q/$slugifiedTerm.end"
        } else {
            // An empty slug is returned unchanged rather than becoming "e/q/.end".
            slugifiedTerm
        }
    }

    /**
     * Converts a search term to a slug.
     *
     * For example:
     * "  Pizza & Pasta!  " -> "pizza--pasta"
     * "Coffee_Shop-48201" -> "coffee-shop-48201"
     * "BURGER - KING" -> "burger-king"
     *
     * @param term The search term to slugify
     * @return A lowercase, URL-encoded slug
     */
    @JvmStatic
    fun slugify(term: String) =
        URLEncoder.encode(term.trim { it <= ' ' }
            .split("[^\\p{Alnum}\\s_-]".toRegex())
            .dropLastWhile { it.isEmpty() }
            .joinToString("")
            .lowercase(Locale.getDefault())
            .replace(Regex(" - "), "-")
            .replace(Regex(" "), "-")
            .replace(Regex("_"), "-"), "UTF-8")
}
