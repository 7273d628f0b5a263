/*
 * Signs the user out on the IO dispatcher and, only when the session repository reports success,
 * clears cookies, zeroes and then refreshes the basket count, and clears recent suggestions,
 * returning the success flag either way.
 */
package com.melrevia.account.usecase

import com.melrevia.OpenClassOnDebug
import com.melrevia.account.repository.SessionRepository
import com.melrevia.basket.repository.BasketRepository
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.search.repository.SuggestionsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OpenClassOnDebug
class SignOutUseCase @Inject constructor(private val sessionRepository: SessionRepository,
                                         private val configurationRepository: IConfigurationRepository,
                                         private val basketRepository: BasketRepository,
                                         private val suggestionsRepository: SuggestionsRepository) {
    suspend fun execute(): Boolean = withContext(Dispatchers.IO) {
        val success = sessionRepository.signOut()
        // On failure none of the local state is touched, so cookies, basket count and recent
        // suggestions stay as they were.
        if (success){
            configurationRepository.clearCookies()
            basketRepository.updateCount(0)
            basketRepository.refreshCount()
            suggestionsRepository.clearRecent()
        }
        success
    }
}
