/*
 * Runs a token sign-in on the IO dispatcher, then saves the token when the status is Complete and
 * clears it for any other status, returning that same status to the caller.
 */
package com.melrevia.account.usecase

import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.repository.SignInStatus
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignInWithTokenUseCase @Inject constructor(private val sessionRepository: SessionRepository) {
    suspend fun execute(redirect: String): SignInStatus {
        return withContext(Dispatchers.IO) {
            val signInResultStatus = sessionRepository.tokenSignIn(redirect)
            when (signInResultStatus) {
                is SignInStatus.Complete -> sessionRepository.saveToken()
                else -> sessionRepository.clearToken()
            }
            signInResultStatus
        }
    }
}
