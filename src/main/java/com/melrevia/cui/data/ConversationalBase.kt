/*
 * Base for conversation items. Each instance receives a random UUID id, and the tracking hooks
 * default to a null event and an empty message ID.
 */
package com.melrevia.cui.data

import java.util.UUID
import kotlin.Pair

abstract class ConversationalBase {
    private val trackMessageID = ""
    var id: String = UUID.randomUUID().toString()

    open fun trackResponse(confidence: String): Pair<String, String>? = null

    open fun getTrackMessageID(): String? = trackMessageID
}
