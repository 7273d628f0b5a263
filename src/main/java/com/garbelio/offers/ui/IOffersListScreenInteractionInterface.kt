/*
 * A list screen exposes this contract to its UI: an observable offer list, the offers type state
 * and a callback for selecting an offer.
 */
package com.garbelio.offers.ui

import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.usecase.OffersTypeModel
import kotlinx.coroutines.flow.StateFlow

interface IOffersListScreenInteractionInterface {
    val screenState: StateFlow<List<OfferContent>>
    val offersState: StateFlow<OffersTypeModel>
    fun selectOffer(data: OfferContent)
}
