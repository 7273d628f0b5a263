/*
 * Completes a registration flow. It records a checkout-to-registration navigation when the
 * redirect points into the basket, marks registration as complete in crash reports and clears
 * remember-me. It then reports whether a session now exists.
 */
package com.melrevia.account.usecase

import com.melrevia.OpenClassOnDebug
import com.melrevia.account.repository.SessionRepository
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.tracking.ITrackingController
import com.melrevia.utils.CrashReporting
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OpenClassOnDebug
class CompleteRegistrationUseCase @Inject constructor(
  private val configRepository: IConfigurationRepository,
  private val sessionRepository: SessionRepository,
  private val trackingController: ITrackingController
) {

  suspend fun execute(redirect: String): Boolean {
    // URL throws MalformedURLException for a redirect with no valid scheme. Only the path is kept,
    // so the host and query play no part in the basket check.
    val redirectPath = URL(redirect).path
    val basketUrl = configRepository.basketUrl
    // A plain substring test against the configured basket URL string. For example, a path of
    // /basket matches any basket URL that contains /basket.
    if (basketUrl.contains(redirectPath)) {
      trackingController.trackPageNavigation("Checkout", "Registration")
    }
    CrashReporting.setString("registration_complete", "true")
    sessionRepository.clearRememberMe()
    // Only the signed-in check moves to the IO dispatcher. The steps above run on the caller's
    // context.
    return withContext(Dispatchers.IO) {
      sessionRepository.isSignedIn()
    }
  }
}
