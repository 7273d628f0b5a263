/*
 * Signs in with a date of birth on the IO dispatcher. When the repository reports the sign-in
 * complete, it sends a log-in session event with the user's id. Every status, failures included,
 * is returned unchanged.
 */
package com.melrevia.account.usecase

import com.melrevia.OpenClassOnDebug
import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.repository.SignInStatus
import com.melrevia.events.SessionEvents
import com.melrevia.events.sendSessionEvent
import com.garbelio.events.IEventSender
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OpenClassOnDebug
class SignInWithDOBUseCase @Inject constructor(
  private val sessionRepository: SessionRepository,
  private val eventSender: IEventSender
) {

  suspend fun execute(dob: String): SignInStatus {
    return withContext(Dispatchers.IO) {
      val result = sessionRepository.dobSignIn(dob)
      // The event uses the method label "credentials", the same label as the password flow.
      when (result) {
        is SignInStatus.Complete -> eventSender.sendSessionEvent(SessionEvents.logIn("credentials", sessionRepository.getUser()?.id ?: ""))
        else -> Unit
      }
      return@withContext result
    }
  }
}
