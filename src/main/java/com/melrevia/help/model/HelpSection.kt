/*
 * Help section holding its questions. displayName uses link_title when it is non-null and
 * otherwise falls back to section.
 */
package com.melrevia.help.model

class HelpSection(
    val section: String = "",
    val imageLink: String = "",
    val questions: List<HelpQuestion> = listOf(),
    val path: String? = "",
    private val link_title: String? = null
) {
    val displayName: String
        get() {
            return link_title ?: section
        }
}
