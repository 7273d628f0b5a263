/*
 * Holds one order line's display fields; next resolves the step to follow.
 */
package com.melrevia.cui.data

data class ConversationalOrderItem(
    val name: String = "",
    val detail: String = "",
    val imageUrl: String = "",
    val nextStep: String = "",
    private val nextIntent: String = "",
    val actionTitle: String = "",
    val url: String = "",
    val itemTotal: String = ""
) {

    /**
     * Uses nextIntent when non-empty, else nextStep.
     */
    val next: String
        get() = if (nextIntent.isNotEmpty()) nextIntent else nextStep
}
