/*
 * Used as OfferContent's type, defaulting to EXCLUSIVE, and as Prompt's optional type.
 */
package com.garbelio.domain.model.offers

/**
 * Where an offer comes from: the exclusive offers, the account's offers or the loyalty scheme.
 */
enum class OfferType {
    EXCLUSIVE, ACCOUNT, LOYALTY
}
