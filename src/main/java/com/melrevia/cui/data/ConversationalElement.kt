/*
 * A chat message. The displayed text is taken from message, falling back to responseText. The
 * secondary constructor maps its arguments onto the primary one. Tracking picks its event from the
 * confidence string.
 */
package com.melrevia.cui.data

import com.squareup.moshi.Json
import kotlin.Pair

data class ConversationalElement(
    private val responseText: String = "",
    private val message: String = "",
    val tone: String = "",
    @Json(name = "nextIntent") var next: String? = "",
    var fromTheBot: Boolean = true,
    val resourceId: Int = -1,
    val dynamicContent: String = "",
    val action: Map<String, String>? = mapOf(),
    private val trackMessageID: String? = ""
) : ConversationalBase() {

    /**
     * Program G's form: the message text, the avatar's expression, a string resource and the
     * dynamic content that fills it (the user's name in the error messages).
     */
    constructor(
        fromTheBot: Boolean = true,
        messagePayload: String = "",
        emotion: String = "",
        resourceId: Int = -1,
        trackResponse: String = ""
    ) : this(message = messagePayload, tone = emotion, fromTheBot = fromTheBot, resourceId = resourceId, dynamicContent = trackResponse)

    val content: String
        get() {
            // An empty message falls back: message "" with responseText "Hi" gives "Hi".
            return if (message.isNotEmpty()) {
                message
            } else {
                responseText
            }
        }

    /**
     * Declared outside the constructor, so copy() resets it to true and it never takes part in the
     * generated componentN functions.
     */
    var focussed = true

    override fun trackResponse(confidence: String): Pair<String, String> {
        // Any confidence other than "high" or empty asks for clarification: "low" gives Clarify
        // Query, while "" or "high" gives Show message.
        return if(confidence != "high" && confidence.isNotEmpty()) {
            "CUI Interaction" to "Clarify Query"
        } else {
            "CUI Interaction" to "Show message"
        }
    }

    /**
     * Returns this element's own value, which can be null, instead of the base class's empty
     * string.
     */
    override fun getTrackMessageID() = trackMessageID

    override fun equals(other: Any?): Boolean {

        val superEquals = super.equals(other)

        if(other is ConversationalElement) {
            return other.focussed == focussed && superEquals
        }

        return superEquals
    }

    /**
     * Combines the constructor fields except action and trackMessageID. Neither focussed nor id
     * affects the hash.
     */
    override fun hashCode(): Int {
        var result = responseText.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + tone.hashCode()
        result = 31 * result + (next?.hashCode() ?: 0)
        result = 31 * result + fromTheBot.hashCode()
        result = 31 * result + resourceId
        result = 31 * result + dynamicContent.hashCode()
        return result
    }
}
