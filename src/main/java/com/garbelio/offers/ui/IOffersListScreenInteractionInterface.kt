package com.garbelio.offers.ui

import com.garbelio.domain.model.offers.OfferContent
import kotlinx.coroutines.flow.StateFlow

interface IOffersListScreenInteractionInterface {
    /**
     * Both state flows are star-projected, so consumers get untyped values and must cast them
     * themselves.
     */
    val screenState: StateFlow<*>
    val offersState: StateFlow<*>
    fun selectOffer(data: OfferContent)
}
