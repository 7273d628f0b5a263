/*
 * Returns null at once when the repository has no content; otherwise the three groups are joined
 * and searched in order.
 */
package com.garbelio.domain.usecase

import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.repository.offer.IOffersRepository
import com.garbelio.domain.repository.offer.isValid
import com.melrevia.utils.datetime.SystemDateTime
import javax.inject.Inject

/**
 * The unexpired offer with this id, among all the customer's offers, or null.
 */
class GetOfferByIDUseCase @Inject constructor(
    private val repository: IOffersRepository,
    private val dateTime: SystemDateTime
) {
    suspend operator fun invoke(id: String): OfferContent? {
        val content = repository.getOffersContent() ?: return null
        // Loyalty entries wrap their offer and are unwrapped with map; the order is lirsContent,
        // account, then loyalty.
        val offers = content.lirsContent.content + content.accountContent.content + content.loyaltyContent.content.map { it.offer }
        // With duplicate ids the first valid one in that order wins.
        return offers.firstOrNull { it.detail.id == id && it.isValid(dateTime.now()) }
    }
}
