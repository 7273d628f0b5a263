/*
 * Signs in with the profile of the chosen account on the IO dispatcher and returns the
 * repository's status as it is. Before that, the session interceptor's authentication cookies are
 * cleared. A Complete status also sends a "credentials" login event with the signed-in user's id,
 * or an empty id when there is no user.
 */
package com.garbelio.login.usecase

import com.garbelio.analytics.data.LoginAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.model.account.AccountOption
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.services.interceptor.ISessionInterceptor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Completes a sign-in that found several accounts, with the profile of the account the user chose.
 */
class SignInWithMultiAccountUseCase @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val analyticsService: AnalyticsService,
    private val sessionInterceptor: ISessionInterceptor
) {

    suspend fun signInWithAccount(account: AccountOption): SignInStatus {
        return withContext(Dispatchers.IO) {
            // Clearing comes first, so the profile sign-in starts with no authentication cookies
            // held by the interceptor.
            sessionInterceptor.clearAuthenticationCookies()
            sessionRepository.profileSignIn(account.profile).also {
                if (it is SignInStatus.Complete) {
                    analyticsService.sendAnalyticsEvent(LoginAnalyticsEvent("credentials", sessionRepository.getUser()?.id ?: ""))
                }
            }
        }
    }
}
