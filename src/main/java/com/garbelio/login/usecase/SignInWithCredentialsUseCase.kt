/*
 * Runs the whole sign-in on the IO dispatcher: authentication cookies are cleared, the standard
 * sign-in runs, and a login event goes out only for a Complete status. Any other status comes back
 * unchanged and untracked.
 */
package com.garbelio.login.usecase

import android.content.SharedPreferences
import com.garbelio.analytics.data.LoginAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.model.signin.SignInCredentials
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.services.interceptor.ISessionInterceptor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Signs in with identification, password and postcode; a completed sign-in is tracked as a login.
 */
class SignInWithCredentialsUseCase @Inject constructor(
    private val sessionRepository: SessionRepository,
    @Suppress("UNUSED_PARAMETER") appPrefs: SharedPreferences,
    private val analyticsService: AnalyticsService,
    private val sessionInterceptor: ISessionInterceptor
) {

    suspend fun signIn(credentials: SignInCredentials): SignInStatus {
        return withContext(Dispatchers.IO) {
            // Runs before standardSignIn, so the cookies are gone even when the sign-in then fails
            // or stops short of Complete.
            sessionInterceptor.clearAuthenticationCookies()
            sessionRepository.standardSignIn(credentials).also {
                if (it is SignInStatus.Complete) {
                    // The user is read after the sign-in; if getUser() returns null the event
                    // carries an empty id.
                    analyticsService.sendAnalyticsEvent(LoginAnalyticsEvent("credentials", sessionRepository.getUser()?.id ?: ""))
                }
            }
        }
    }
}
