/*
 * Signs the user out in two separate calls, each run on the IO dispatcher. `execute` asks the
 * session repository to sign out and returns its Boolean. `handleSuccessfulSignOut` wipes local
 * state: offers cache, cookies, basket count, recent suggestions, crypto key, session and
 * continue-browsing data. `execute` never triggers the wipe, so a caller must invoke the second
 * method itself.
 */
package com.garbelio.login.usecase

import com.garbelio.domain.repository.departments.IContinueBrowsingRepository
import com.garbelio.domain.repository.offer.IOffersRepository
import com.garbelio.domain.repository.search.ISuggestionsRepository
import com.garbelio.domain.repository.session.IBasketRepository
import com.garbelio.domain.repository.session.SessionRepository
import com.melrevia.authentication.domain.util.ICryptoUtils
import com.garbelio.services.interceptor.IApplicationStatusModel
import com.garbelio.services.interceptor.ISessionInterceptor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignOutUseCase @Inject constructor(
    private val sessionRepository: SessionRepository,
    configurationRepository: ISessionInterceptor,
    private val basketRepository: IBasketRepository,
    private val cryptoUtils: ICryptoUtils,
    private val continueBrowsingRepository: IContinueBrowsingRepository,
    private val offersRepository: IOffersRepository,
    private val statusModel: IApplicationStatusModel,
    private val suggestionsRepository: ISuggestionsRepository
) {
    /**
     * The constructor parameter named `configurationRepository` is an `ISessionInterceptor`; it is
     * kept under `sessionInterceptor` for the cookie clearing below.
     */
    private val sessionInterceptor = configurationRepository

    suspend fun execute(): Boolean {
        return withContext(Dispatchers.IO) {
            sessionRepository.signOut()
        }
    }

    suspend fun handleSuccessfulSignOut() {
        withContext(Dispatchers.IO) {
            offersRepository.clearCache()
            // Resets the flag that `BiometricsOnboardingViewModel` sets to true on decline,
            // dismiss or enable.
            statusModel.biometricsOnBoardingDisplayed(false)
            sessionInterceptor.clearCookies()
            basketRepository.updateCount(0)
            suggestionsRepository.clearRecent()
            cryptoUtils.clearKey()
            sessionRepository.clearSession()
            continueBrowsingRepository.deleteAll()
            // Runs last, after the session is cleared and the basket count is set to 0.
            basketRepository.startOrResumeSession()
        }
    }
}
