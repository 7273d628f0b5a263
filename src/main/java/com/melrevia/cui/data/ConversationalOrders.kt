package com.melrevia.cui.data

/**
 * An order has a list of parcels, and an order has an order number
 */
data class ConversationalOrders(
    val orderNumber: String = "",
    val orderDate: String = "",
    val parcels: List<ConversationalOrderParcel> = listOf(),
    val orderTotal: String = ""
) : ConversationalBase() {
    /**
     * Mutable state kept outside the constructor, so it is left out of equals, hashCode and copy;
     * a copy starts collapsed.
     */
    var orderExpanded = false

    // use this method to track what a user sees when they interact with the response
    override fun trackResponse(confidence:String):Pair<String,String>{
        // The confidence argument is ignored; every order list reports the same category and
        // action pair.
        return Pair("CUI Interaction", "Show Order List")
    }

    // true if this order has had a modal click
    var hasHadAModalClick = false
}
