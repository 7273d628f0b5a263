/*
 * Supplies fixed preview data for the offers list screen in the Combination case, mixing offer
 * types: two exclusive offers from different preview builders and one account offer. Each getter
 * returns a new MutableStateFlow per read, and selecting an offer does nothing.
 */
package com.garbelio.offers.ui

import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.model.offers.OfferType
import com.garbelio.domain.usecase.OffersTypeModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PreviewMultiOffersListScreenInterface : IOffersListScreenInteractionInterface {
    override val offersState: StateFlow<OffersTypeModel>
        get() = MutableStateFlow(OffersTypeModel.Combination)
    override val screenState: StateFlow<List<OfferContent>>
        get() = MutableStateFlow(
            listOf(
                createPreviewOffer2024(OfferType.EXCLUSIVE),
                createPreviewOffer2025(OfferType.EXCLUSIVE),
                createPreviewOffer2024(OfferType.ACCOUNT)
            )
        )

    override fun selectOffer(data: OfferContent) {

    }
}
