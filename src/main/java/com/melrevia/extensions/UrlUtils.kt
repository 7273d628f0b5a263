/*
 * Provides string helpers for URLs: adding slashes, forcing https, reading paths and query values,
 * removing a query parameter, masking text, and splitting deep links and file names. Parsing goes
 * through java.net URL or URI, or Android Uri. Most helpers return an empty string or false when
 * parsing fails instead of throwing.
 */
package com.melrevia.extensions

import android.net.Uri
import com.melrevia.utils.CrashReporting
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL

fun String.appendTrailingSlash(): String {
    return if (this.endsWith("/")) this else this + "/"
}

fun String.appendLeadingSlash(): String {
    return if (this.startsWith("/")) this else "/" + this
}


fun String.ensureSecure(): String {
    var url = this

    if(url.startsWith("http://")) {
        val error = Error("Unsecured page requested : ${url}")
        CrashReporting.logException(error)
        url  = url.replace("http://", "https://")
    }

    return url
}

fun String.getPath(): String {
    return try {
        URL(this).path
    } catch (ex: MalformedURLException) {
        ""
    }
}

fun String.stripParameter(key: String): String {
    val uri = Uri.parse(this)
    val keys = uri.queryParameterNames
    // The query is cleared and each name except key is added back with its first value, so
    // a?x=1&y=2 with key x gives a?y=2.
    val builder = uri.buildUpon().clearQuery()
    for (k in keys) {
        if (key != k) {
            builder.appendQueryParameter(k, uri.getQueryParameter(k))
        }
    }
    return builder.build().toString()
}

fun String.pathAndParameters(): String {
    return try {
        URL(this).let {
            "${it.path.removePrefix("/")}${it.query?.let { q -> "?$q" } ?: ""}"
        }
    } catch (ignored: Exception) {
        this
    }
}

fun String.hasParameter(key: String): Boolean {
    return if (this.isNotEmpty()) {
        val uri = Uri.parse(this)
        val keys = uri.queryParameterNames
        keys.contains(key)
    } else {
        false
    }
}

fun String?.getQueryString(): String {
    return try {
        URL(this).query ?: ""
    } catch (ex: MalformedURLException) {
        ""
    } catch (ex: NullPointerException) {
        ""
    }
}

fun String?.getValueFromQueryString(key: String): String {
    // Takes the text after the last ?, and if there is none the whole string is read as the query.
    val lastTwo = this?.split("?")?.last() ?: return ""
    val queryParams = lastTwo.split("&".toRegex()).dropLastWhile { it.isEmpty() }

    queryParams.forEach { queryParam ->
        val pair =
            queryParam.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // Pairs without a value are skipped; the first matching key wins and only the text up to
        // the next = is returned.
        if (pair.size > 1) {
            if (pair[0] == key) {
                return pair[1]
            }
        }
    }
    return ""
}

fun String.comparePaths(b: String): Boolean {
    return try {
        val A = URI(this)
        val B = URI(b)

        A.path == B.path
    } catch (e: URISyntaxException) {
        false
    }
}

fun String.protect(): String {
    // Keeps the first and last characters and stars the rest, so secret becomes s****t; strings of
    // two or fewer characters give an empty range and come back unchanged.
    val range = IntRange(1, this.length - 2)
    return if (range.isEmpty()) this else this.replaceRange(range, "*".repeat(range.count()))
}

fun String.getDeepLinkHost(): String {
    return this.getDeepLinkPath().split("/").first()
}

fun String.getAllDeepLinkSubParts(): List<String> {
    // The first segment is the host and is dropped; blank segments from doubled or trailing
    // slashes are filtered out.
    return this.getDeepLinkPath().split("/").toMutableList().apply {
        removeAt(0)
    }.filter { it.isNotBlank() }
}


fun String.getDeepLinkPath(): String {
    return this.split("://").last()
}


fun String.getFileTitleFromUrl(): String {
    val uri = Uri.parse(this)
    val fileName = uri.lastPathSegment
    // For example, a URL ending in annual-report_2020.pdf gives Annual Report 2020.
    return fileName?.removeSuffix(".pdf")?.split("-", "_")?.joinToString(" "){it.capitalize()} ?: ""
}

fun String.getFileNameFromUrl(): String {
    val uri = Uri.parse(this)
    val fileName = uri.lastPathSegment
    return fileName?.split("-", "_")?.joinToString("-"){it.lowercase()} ?: ""
}
