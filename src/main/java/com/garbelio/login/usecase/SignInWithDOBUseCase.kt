/*
 * Sends the date of birth to the session repository on the IO dispatcher and returns its sign-in
 * status unchanged; only a Complete status also sends a login analytics event tagged "credentials"
 * with the signed-in user's id.
 */
package com.garbelio.login.usecase

import com.garbelio.analytics.data.LoginAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.repository.session.SessionRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Completes a sign-in that asked for the date of birth (dd/MM/yyyy as the service takes it).
 */
class SignInWithDOBUseCase @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val analyticsService: AnalyticsService
) {

    suspend fun signIn(dobString: String): SignInStatus {
        return withContext(Dispatchers.IO) {
            sessionRepository.dobSignIn(dobString).also {
                if (it is SignInStatus.Complete) {
                    // The user is read only after the sign-in has completed; with no user the
                    // event carries an empty id.
                    analyticsService.sendAnalyticsEvent(LoginAnalyticsEvent("credentials", sessionRepository.getUser()?.id ?: ""))
                }
            }
        }
    }
}
