/*
 * Supplies fixed preview data for the offers list screen in the MultiplePromotion case, with two
 * exclusive preview offers in the list. Each getter returns a new MutableStateFlow on every read,
 * so nothing changes afterwards, and selecting an offer does nothing.
 */
package com.garbelio.offers.ui

import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.model.offers.OfferType
import com.garbelio.domain.usecase.OffersTypeModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PreviewExclusiveOffersListScreenInterface : IOffersListScreenInteractionInterface {
    override val offersState: StateFlow<OffersTypeModel>
        get() = MutableStateFlow(OffersTypeModel.MultiplePromotion)
    override val screenState: StateFlow<List<OfferContent>>
        get() = MutableStateFlow(
            listOf(
                createPreviewOffer2024(OfferType.EXCLUSIVE),
                createPreviewOffer2024(OfferType.EXCLUSIVE)
            )
        )

    override fun selectOffer(data: OfferContent) {

    }
}
