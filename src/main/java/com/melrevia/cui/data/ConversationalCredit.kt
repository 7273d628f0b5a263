/*
 * Balance card values, all defaulting to 0.0. Its tracking event is fixed and ignores the
 * confidence given.
 */
package com.melrevia.cui.data

import kotlin.Pair

data class ConversationalCredit(
    val limit: Double = 0.0,
    val balance: Double = 0.0,
    val available: Double = 0.0,
    val bnplBalance: Double = 0.0,
    val apr: Double = 0.0
) : ConversationalBase() {

    override fun trackResponse(confidence: String): Pair<String, String> = "CUI Interaction" to "Show Balance Card"
}
