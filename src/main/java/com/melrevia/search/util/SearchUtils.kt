package com.melrevia.search.util

import java.net.URLEncoder
import java.util.Locale
import kotlin.jvm.JvmStatic

object SearchUtils {

    @JvmStatic
    fun getSearchPath(term: String): String {
        val sanitised = sanitizeTerm(term)
        // An empty sanitised term yields an empty path rather than a bare "e/q/.end".
        return if (sanitised.isNotEmpty()) "e/q/$sanitised.end" else sanitised
    }

    // Drops everything except letters, digits, whitespace, '_' and '-', lower-cases,
    // turns spaces and underscores into hyphens and URL-encodes the result.
    @JvmStatic
    fun sanitizeTerm(term: String): String {
        // Disallowed characters act as separators and are joined back with nothing, so "a&b"
        // becomes "ab".
        val sanitizedTerm = "[^\\p{Alnum}\\s_-]".toRegex().split(term.trim { it <= ' ' })
            .dropLastWhile { it.isEmpty() }.toTypedArray()
            .joinToString("")
            .lowercase(Locale.getDefault())
            .replace(" - ".toRegex(), "-")
            .replace(" ".toRegex(), "-")
            .replace("_".toRegex(), "-")
        return URLEncoder.encode(sanitizedTerm, "UTF-8")
    }

}
