// Stand-in for the SDK's missing URL masker: in the path, segments holding digits (ids, numbers)
// become "*"; scheme and host stay.
package com.solraren.android.error.analysis.internal.network

internal class UrlMasker {
    fun mask(url: String): String {
        val origin = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/]*").find(url)?.value.orEmpty()
        return origin + url.substring(origin.length).split('/').joinToString("/") { if (it.any(Char::isDigit)) "*" else it }
    }
}
