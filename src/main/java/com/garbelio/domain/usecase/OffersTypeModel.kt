/*
 * Encodes GetOffersTypeUseCase's result: only CliOnly and SinglePromotion carry an offer, the
 * first valid one of their group as that use case picks it, while the three objects carry none and
 * compare by identity.
 */
package com.garbelio.domain.usecase

import com.garbelio.domain.model.offers.OfferContent

/**
 * Which offers the customer has now: none, only account (credit) offers, one promotion, several
 * promotions, or promotions and account offers together.
 */
sealed class OffersTypeModel {
    object None : OffersTypeModel()
    data class CliOnly(val content: OfferContent) : OffersTypeModel()
    data class SinglePromotion(val content: OfferContent) : OffersTypeModel()
    object MultiplePromotion : OffersTypeModel()
    object Combination : OffersTypeModel()
}
