/*
 * A labelled LoyaltyContent list, the loyalty part of OffersContent.
 */
package com.garbelio.domain.model.offers

data class LoyaltyGroup(
    val label: String,
    val content: List<LoyaltyContent>
)
