/*
 * Lists the valid offers; forceReload is passed straight to the repository, and loyalty offers are
 * left out.
 */
package com.garbelio.domain.usecase

import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.repository.offer.IOffersRepository
import com.garbelio.domain.repository.offer.isValid
import com.melrevia.utils.datetime.SystemDateTime
import javax.inject.Inject

/**
 * The customer's unexpired offers: the exclusive promotions, then the account offers.
 */
class GetOffersUseCase @Inject constructor(
    private val repository: IOffersRepository,
    private val dateTime: SystemDateTime
) {
    suspend operator fun invoke(forceReload: Boolean = false): List<OfferContent> {
        // A null result becomes an empty list, the same as having no offers.
        val content = repository.getOffersContent(forceReload) ?: return emptyList()
        val now = dateTime.now()
        // One timestamp serves every offer, and concatenation keeps each group's own order.
        return (content.lirsContent.content + content.accountContent.content).filter { it.isValid(now) }
    }
}
