package com.garbelio.domain.model.offers

/**
 * The customer's offers: the exclusive ones, the loyalty scheme's, the account's, and the prompt
 * that introduces them.
 */
data class OffersContent(
    val lirsContent: OffersGroup,
    val loyaltyContent: LoyaltyGroup,
    val accountContent: OffersGroup,
    val mainPrompt: Prompt?,
    val configuration: Configuration
)
