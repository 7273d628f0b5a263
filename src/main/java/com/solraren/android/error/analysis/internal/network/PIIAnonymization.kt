/*
 * Anonymizes a network event's URL in three steps: it drops the query, replaces email-like text
 * with a fixed marker, and then runs the UrlMasker. It returns a copy of the event in which only
 * the URL differs.
 */
package com.solraren.android.error.analysis.internal.network

import com.solraren.android.common.error.analysis.NetworkEvent
import java.net.URI
import kotlin.text.RegexOption

internal class PIIAnonymization {
    private val urlMasker = UrlMasker()

    /**
     * Anonymize emails with the following regular expression.
     * 1. Local part.
     * 2. Domain (accepts subdomains).
     */
    private val emailRegex = "[a-zA-Z0-9._%+-]+(?:@|%40)[a-zA-Z0-9.%-_]+((?:\\.|%2[eE])[a-zA-Z0-9-]+)+"
        .toRegex(RegexOption.IGNORE_CASE)
    private val potentialEmailRegex = "[a-zA-Z0-9+_-](?:@|%40)"
        .toRegex(RegexOption.IGNORE_CASE)

    private val anonymizedEmail = "CS_ANONYMIZED_EMAIL"

    /**
     * A quick check for one character followed by @ or %40 means the full email regex runs only on
     * likely candidates.
     */
    private fun anonymizeEmails(input: String): String =
        if (potentialEmailRegex.containsMatchIn(input)) {
            emailRegex.replace(input, anonymizedEmail)
        } else {
            input
        }

    private fun removeQuery(uri: URI): URI =
        URI(uri.scheme, uri.authority, uri.path, null, uri.fragment)

    fun anonymize(event: NetworkEvent): NetworkEvent {
        // URI(event.url) throws URISyntaxException when the URL is malformed.
        val url = removeQuery(URI(event.url)).toString()
        return event.copy(
            url = urlMasker.mask(anonymizeEmails(url)),
        )
    }
}
