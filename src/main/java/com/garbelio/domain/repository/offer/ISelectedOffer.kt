/*
 * Holds one shared slot: setCurrentOffer writes it, currentOffer reads it, and both allow null.
 */
package com.garbelio.domain.repository.offer

import com.garbelio.domain.model.offers.OfferContent

/**
 * The offer the user picked, kept for the detail screen.
 */
interface ISelectedOffer {
    val currentOffer: OfferContent?

    fun setCurrentOffer(data: OfferContent?)
}
