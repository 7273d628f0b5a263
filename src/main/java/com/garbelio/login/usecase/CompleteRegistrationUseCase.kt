/*
 * The redirect only decides whether a checkout event goes out first; the result is the backend's
 * signed-in answer either way.
 */
package com.garbelio.login.usecase

import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import javax.inject.Inject

/**
 * Finishes a web registration: a registration that goes on to the basket is tracked as part of
 * checkout, then the backend is asked whether the new account's session is signed in.
 */
class CompleteRegistrationUseCase @Inject constructor(
    private val configRepository: IConfigurationRepository,
    private val sessionRepository: SessionRepository,
    private val analyticsService: AnalyticsService
) {
    suspend fun completeRegistration(redirectUrl: String): Boolean {
        // Any redirect the configuration doesn't treat as a basket path skips tracking but still
        // reaches the sign-in check.
        if (configRepository.configurationModel.isBasketUrlPath(redirectUrl)) {
            analyticsService.sendAnalyticsEvent(GenericAnalyticsEvent("Registration", "Checkout"))
        }
        // An exception from this check reaches the caller after any checkout event was already
        // sent.
        return sessionRepository.isSignedIn()
    }
}
