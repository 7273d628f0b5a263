/*
 * Holds a list entry's text, its next intent, and an optional URL.
 */
package com.melrevia.cui.data

data class ConversationalListItem(
    val text: String,
    val nextIntent: String,
    val url: String = ""
)
