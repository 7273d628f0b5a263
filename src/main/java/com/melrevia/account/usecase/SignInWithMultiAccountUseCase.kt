/*
 * Signs in to one profile chosen from several accounts, running on the IO dispatcher. It sends a
 * log-in session event only on a Complete status and returns whatever status the repository gives.
 */
package com.melrevia.account.usecase

import com.melrevia.OpenClassOnDebug
import com.melrevia.account.model.AccountOption
import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.repository.SignInStatus
import com.melrevia.events.SessionEvents
import com.melrevia.events.sendSessionEvent
import com.garbelio.events.IEventSender
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OpenClassOnDebug
class SignInWithMultiAccountUseCase @Inject constructor(
  private val sessionRepository: SessionRepository,
  private val eventSender: IEventSender
) {
  suspend fun execute(account: AccountOption): SignInStatus {
    return withContext(Dispatchers.IO) {
      // Only the chosen option's userProfileId reaches the repository.
      val result = sessionRepository.profileSignIn(account.userProfileId)
      // The user id falls back to an empty string when no user is loaded after sign-in.
      when (result) {
        is SignInStatus.Complete -> eventSender.sendSessionEvent(SessionEvents.logIn("credentials", sessionRepository.getUser()?.id ?: ""))
        else -> Unit
      }
      return@withContext result
    }
  }
}
