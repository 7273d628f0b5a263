package com.garbelio.domain.extensions

import android.net.Uri
import com.garbelio.platform.extension.capitalised
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.util.Locale

private const val ADDED_ITEM_LITERAL = "itemAdded"

private const val CAMPAIGN_KEY = "utm_campaign"
private const val SOURCE_KEY = "utm_source"
private const val MEDIUM_KEY = "utm_medium"
private const val MMC_KEY = "cm_mmc"

private const val HOME_REDIRECT_PATH = "home.page"
private const val BASKET_REDIRECT_PATH = "basket.page"
private const val LOGIN_PATH = "login.page"
private const val LOGIN_SCREEN = "login_screen"

/**
 * Compares the paths on two uris. This only compares the paths
 * and not the hosts or ports. So for example "http://host1/path1"
 * will be seen as equal to "https://host2/path1" as long as the paths are equal.
 *
 * @param b The second uri to compare the first to.
 * @return Whether this and the passed in uri paths are the same.
 */
fun String.comparePaths(b: String): Boolean =
    try {
        // Strings that do not parse as URIs are never equal, even to themselves.
        URI(this).path == URI(b).path
    } catch (e: URISyntaxException) {
        false
    }

fun String.appendTrailingSlash(): String =
    if (this.endsWith("/")) {
        this
    } else {
        "$this/"
    }

fun String.appendLeadingSlash(): String =
    if (this.startsWith("/")) {
        this
    } else {
        "/$this"
    }

fun String.getDeepLinkPath(): String =
    this.split("://").last()

fun String.getDeepLinkHost() =
    this.getDeepLinkSegments().first().split("?")[0]

fun String.getDeepLinkSegments(): List<String> = getDeepLinkPath().split("/")

fun String.getAllDeepLinkSubParts() =
    getDeepLinkSegments().toMutableList().also { it.removeAt(0) }.filter { it.isNotBlank() }

fun String.getDeepLinkWebPath(): String {
    var path = ""

    this.getDeepLinkSegments().also { deeplinkParts ->
        val indexWebPath = deeplinkParts.indexOfFirst { it == "web" }
        if (indexWebPath != -1) {
            val webPathSegments = deeplinkParts.drop(indexWebPath + 1)
            webPathSegments.forEach {
                // Compares by value, so a segment equal to the last one gets no trailing slash
                // even when it is not last.
                path += if (it != webPathSegments.last()) it.appendTrailingSlash() else it
            }
        }
    }
    return path
}

fun String.ensureSecure() =
    if (startsWith("http://")) replace("http://", "https://") else this

fun String?.getValueFromQueryString(key: String): String {
    // Only the text after the last "?" is scanned. A parameter with an empty value splits to a
    // single part and is skipped.
    this?.split("?")?.last()?.split("&".toRegex())?.dropLastWhile { it.isEmpty() }
        ?.forEach { parameter ->
            val split = parameter.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (split.size > 1 && split[0] == key) {
                return split[1]
            }
        }
    // An empty string is returned for a null receiver, a missing key or an empty value alike.
    return ""
}

fun String?.getQueryString(): String {
    return try {
        // A URL with no query gives null here, which is mapped to an empty string.
        URL(this).query ?: ""
    } catch (error: MalformedURLException) {
        ""
    } catch (error: NullPointerException) {
        ""
    }
}

fun String.getPath(): String {
    return try {
        URL(this).path
    } catch (error: MalformedURLException) {
        ""
    }
}

/**
 * Builds a readable title from the last path segment of the url:
 * drops ".pdf", splits on "-" and "_" and joins the capitalised parts with spaces.
 */
fun String.getFileTitleFromUrl(): String =
    Uri.parse(this)?.lastPathSegment?.substringBefore(".pdf")?.split("-", "_")
        ?.joinToString(" ") {
            it.capitalised()
        } ?: ""

/**
 * Builds a file name from the last path segment of the url:
 * splits on "-" and "_" and joins the lowercased parts with "-".
 */
fun String.getFileNameFromUrl(): String =
    Uri.parse(this)?.lastPathSegment?.split("-", "_")?.joinToString("-") {
        // Uses Locale.ROOT so case mapping does not change with the device locale.
        it.lowercase(
            Locale.ROOT
        )
    } ?: ""

fun String.protect(): String {
    // For "abcd" the range is 1..2, giving "a**d". Strings of length 2 or less give an empty range
    // and are returned unchanged.
    val range = 1..this.length.minus(2)
    return if (!range.isEmpty()) {
        this.replaceRange(range, "*".repeat(range.count()))
    } else this
}

/**
 * Returns the last segment of the url path followed by its query string, if any.
 * If this is not a valid url it is returned unchanged.
 */
fun String.pathAndParameters(): String {
    return try {
        val url = URL(this)
        "${url.path.substringAfterLast("/")}" +
                "${url.query?.let { "?$it" } ?: ""}"
    } catch (e: Exception) {
        this
    }
}

/**
 * Removes the itemAdded parameter from the link.
 *
 * @return the link with parameter removed.
 */
fun String.removeProductFunctionParameter(): String =
    this.stripParameters(ADDED_ITEM_LITERAL)

/**
 * Removes query parameters from a url.
 *
 * @param keys Names of the parameters to remove.
 * @return the url without those parameters.
 */
fun String.stripParameters(vararg keys: String): String {
    val uri = Uri.parse(this)
    val parameterNameList = uri.queryParameterNames
    // Parameters are re-appended in the order getQueryParameterNames returns them. Only the first
    // value of a repeated key is kept.
    val newUri = uri.buildUpon().clearQuery()

    parameterNameList.forEach {
        if (!keys.contains(it)) {
            newUri.appendQueryParameter(it, uri.getQueryParameter(it))
        }
    }
    return newUri.build().toString()
}

/**
 * Gets whether this request is a campaign url.
 * Checks whether all campaign params exist. If they do we
 * will record this as a campaign.
 *
 * @return Whether this request can be identified as a campaign request.
 */
fun String.isCampaignUrl(): Boolean =
    try {
        if (this.isNotEmpty()) {
            Uri.parse(this).run {
                // All four tracking keys must be present. Their values are not checked.
                queryParameterNames.contains(MMC_KEY) &&
                        queryParameterNames.contains(SOURCE_KEY) &&
                        queryParameterNames.contains(MEDIUM_KEY) &&
                        queryParameterNames.contains(CAMPAIGN_KEY)
            }
        } else false
    } catch (e: Exception) {
        false
    }

fun String.hasParameter(key: String): Boolean =
    if (this.isNotEmpty()) Uri.parse(this).queryParameterNames.contains(key) else false

fun String.isValidRedirectPath(): Boolean {
    // The home and basket pages must match exactly, while any path containing the login page or
    // screen is rejected.
    return isNotEmpty() && !this.equals(HOME_REDIRECT_PATH) && !this.equals(BASKET_REDIRECT_PATH) &&
            !contains(LOGIN_PATH) && !contains(LOGIN_SCREEN)
}
