/*
 * Classifies the current offers by kind and count; loyalty offers play no part, and forceReload
 * goes straight to the repository.
 */
package com.garbelio.domain.usecase

import com.garbelio.domain.repository.offer.IOffersRepository
import com.garbelio.domain.repository.offer.isValid
import com.melrevia.utils.datetime.SystemDateTime
import javax.inject.Inject

/**
 * Sorts the customer's unexpired offers into an OffersTypeModel; null when the offers can't be
 * had.
 */
class GetOffersTypeUseCase @Inject constructor(
    private val repository: IOffersRepository,
    private val dateTime: SystemDateTime
) {
    suspend operator fun invoke(forceReload: Boolean = false): OffersTypeModel? {
        val content = repository.getOffersContent(forceReload) ?: return null
        // One timestamp serves both filters, so an offer can't expire between them.
        val now = dateTime.now()
        val promotions = content.lirsContent.content.filter { it.isValid(now) }
        val accountOffers = content.accountContent.content.filter { it.isValid(now) }
        // Branch order decides overlaps: account offers alone give CliOnly with the first one, any
        // mix gives Combination, and only promotions alone are counted; 2 promotions and 0 account
        // offers give MultiplePromotion, 1 and 3 give Combination.
        return when {
            promotions.isEmpty() && accountOffers.isEmpty() -> OffersTypeModel.None
            promotions.isEmpty() -> OffersTypeModel.CliOnly(accountOffers.first())
            accountOffers.isNotEmpty() -> OffersTypeModel.Combination
            promotions.size == 1 -> OffersTypeModel.SinglePromotion(promotions.first())
            else -> OffersTypeModel.MultiplePromotion
        }
    }
}
