/*
 * Handles a deep link whose host is the promotion one. It clears the promo repository's cache,
 * then collects the prompt data. For each non-null value it emits, it asks the coordinator to
 * launch the promo, using the link's first sub-part as the code.
 */
package com.melrevia.promo.usecase

import com.melrevia.OpenClassOnDebug
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.extensions.getAllDeepLinkSubParts
import com.melrevia.extensions.getDeepLinkHost
import com.melrevia.promo.repository.IPromoRepository
import kotlinx.coroutines.flow.collect
import javax.inject.Inject

@OpenClassOnDebug
class PromotionCheckUseCase @Inject constructor(
    val coordinator: ICoordinator,
    private val promoRepository: IPromoRepository
) {

    suspend fun execute(link: String) {

        val host = link.getDeepLinkHost()
        val promo = link.getAllDeepLinkSubParts()

        when {
            // matches needs the whole host to equal the pattern, so "promotion" passes but
            // "promotions" does not; any other host does nothing.
            Regex(PROMOTION_INTENT).matches(host) -> {
                promoRepository.clearCache()
                promoRepository.getPromotionPromptData().collect{
                    it?.let {
                        // A link with no sub-parts sends an empty code; execute suspends until the
                        // flow completes.
                        coordinator.onEvent(PromotionCheckUseCaseCoordinatorEvent.LaunchPromo(promo.firstOrNull() ?: ""))
                    }
                }
            }
        }
    }

    companion object {
        const val PROMOTION_INTENT = "promotion"
    }
}
