/*
 * Conversation message holding one order's number, date, parcels and total, all defaulting to
 * empty.
 */
package com.garbelio.data.chat

data class ConversationalOrders(val orderNumber: String = "",
                                val orderDate: String = "",
                                val parcels: List<ConversationalOrderParcel> = listOf(),
                                val orderTotal: String = ""
): ConversationBase() {

    /**
     * Ignores confidence and returns one fixed pair.
     */
    override fun trackResponse(confidence: String): Pair<String, String> {
        return Pair("CUI Interaction", "Show Order List")
    }
}
