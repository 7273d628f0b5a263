/*
 * Wraps a list of options and labels its tracking by confidence.
 */
package com.melrevia.cui.data

data class ConversationalOptions(
    val options: List<ConversationalOption> = emptyList()
) : ConversationalBase() {

    /**
     * An exact "high" is high-confidence and an empty value gives null; any other value, such as
     * "low", means clarification.
     */
    override fun trackResponse(confidence: String): Pair<String, String>? {
        return when  {
            confidence == "high" -> "CUI Interaction" to "Choose Option - High Confidence"
            confidence.isEmpty() -> null
            else -> "CUI Interaction" to "Choose Intent - Need Clarification"
        }
    }
}
