/*
 * A list response with a header. Its locked flag lives outside the constructor, so copy() resets
 * it.
 */
package com.melrevia.cui.data

import kotlin.Pair

data class ConversationalList(
    val header: String,
    val items: List<ConversationalListItem> = listOf()
) : ConversationalBase() {

    var locked = false

    override fun trackResponse(confidence: String): Pair<String, String> {
        // The header is appended to the tracking label, so each header yields its own event name.
        return "CUI Interaction" to "Show List -_- $header"
    }
}
