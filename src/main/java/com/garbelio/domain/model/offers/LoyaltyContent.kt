package com.garbelio.domain.model.offers

/**
 * Loyalty scheme content shown to the customer: summary, benefits, terms, offer and the customer's
 * opt-in state.
 */
data class LoyaltyContent(
    val summary: String,
    val benefits: List<Benefits>,
    val terms: String,
    val offer: OfferContent,
    val optedInStatus: OptedInStatusContent
) {

    /**
     * A single loyalty benefit with an icon, title and body.
     */
    data class Benefits(
        val icon: String,
        val title: String,
        val body: String
    )

    /**
     * Opted in status information to display to customer
     */
    data class OptedInStatusContent(
        val status: String = "",
        val statusChangeTime: String = "",
        val active: Boolean = false,
        val estimatedActivationTime: String = ""
    )
}
