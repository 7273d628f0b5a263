/*
 * Signs in with a token on the IO dispatcher. Authentication cookies are cleared first. The
 * repository's status is then returned unchanged, with the stored token saved on Complete and
 * cleared on any other status.
 */
package com.garbelio.login.usecase

import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.services.interceptor.ISessionInterceptor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignInWithTokenUseCase @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val sessionInterceptor: ISessionInterceptor
) {
    suspend fun execute(token: String): SignInStatus {
        return withContext(Dispatchers.IO) {
            sessionInterceptor.clearAuthenticationCookies()
            // `also` runs the token side effect but still hands back the original status, so
            // callers see failures as well as Complete.
            sessionRepository.tokenSignIn(token).also {
                if (it is SignInStatus.Complete) {
                    sessionRepository.saveToken()
                } else {
                    sessionRepository.clearToken()
                }
            }
        }
    }
}
