/*
 * Supplies fixed preview data for the offers list screen: the offers type is CliOnly wrapping an
 * account offer with default details, and the list holds one account preview offer. Each getter
 * builds a new MutableStateFlow on every read, so nothing is shared or emitted later.
 */
package com.garbelio.offers.ui

import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.model.offers.OfferType
import com.garbelio.domain.usecase.OffersTypeModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PreviewCliOffersListScreenInterface : IOffersListScreenInteractionInterface {
    override val offersState: StateFlow<OffersTypeModel>
        get() = MutableStateFlow(
            OffersTypeModel.CliOnly(
                OfferContent(
                    null,
                    OfferContent.Details(),
                    null,
                    OfferType.ACCOUNT
                )
            )
        )
    override val screenState: StateFlow<List<OfferContent>>
        get() = MutableStateFlow(
            listOf(
                createPreviewOffer2024(OfferType.ACCOUNT)
            )
        )

    /**
     * Selection does nothing in previews.
     */
    override fun selectOffer(data: OfferContent) {

    }
}
