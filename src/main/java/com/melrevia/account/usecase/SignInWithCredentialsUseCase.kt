/*
 * Runs a standard credential sign-in on the IO dispatcher and turns the returned status into
 * account and session events. Two pieces of state link successive calls. One is an in-memory
 * reason from the last account-number prompt, which tags a later success or failure. The other is
 * a device-verification flag kept in shared preferences, which pairs a verification request with
 * its eventual completion.
 */
package com.melrevia.account.usecase

import android.content.SharedPreferences
import com.melrevia.OpenClassOnDebug
import com.melrevia.account.events.AccountEvent
import com.melrevia.account.events.sendAccountEvent
import com.melrevia.account.model.SignInCredentials
import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.repository.SignInStatus
import com.melrevia.events.SessionEvents
import com.melrevia.events.sendSessionEvent
import com.melrevia.injection.qualifier.AppPreferences
import com.melrevia.utils.SharedPreferencesDelegate
import com.garbelio.events.IEventSender
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OpenClassOnDebug
class SignInWithCredentialsUseCase @Inject constructor(
  private val sessionRepository: SessionRepository,
  private val eventSender: IEventSender,
  @AppPreferences appPrefs: SharedPreferences
) {

  /**
   * Holds the reason from the most recent AccountNumberRequired result on this instance and is
   * null until one arrives. It lives only in memory, so a new instance starts at null.
   */
  private var currentReason: SignInStatus.AccountNumberRequired.Reason? = null

  /**
   * This attribute is used to track cases, where a user signs in with
   * credentials but has to go through a device verification.
   * If a user completes the verification an account event is sent.
   */
  private var deviceVerification by SharedPreferencesDelegate(appPrefs, DEVICE_VERIFICATION, false)

  /**
   * Returns the repository status unchanged. Every event is sent inside the same IO context.
   */
  suspend fun execute(credentials: SignInCredentials): SignInStatus {
    return withContext(Dispatchers.IO) {
      val result = sessionRepository.standardSignIn(credentials)
      when (result) {
        is SignInStatus.Complete -> {
          // Reports success under the remembered reason before the device-verification and log-in
          // events are sent.
          logAccountNumberSignInSuccess(currentReason)
          // The flag may have been set by a DeviceVerificationRequired result from an earlier call
          // or app run, because it is stored in preferences.
          if (deviceVerification) {
            // reset device verification
            deviceVerification = false
            // track completed device verification
            eventSender.sendAccountEvent(AccountEvent.DEVICE_VERIFICATION_COMPLETE)
          }
          // The user id falls back to an empty string when the repository has no user loaded.
          eventSender.sendSessionEvent(SessionEvents.logIn("credentials", sessionRepository.getUser()?.id ?: ""))
        }
        is SignInStatus.DeviceVerificationRequired -> {
          eventSender.sendAccountEvent(AccountEvent.DEVICE_VERIFICATION_NEEDED)
          // Persisting the flag lets the next Complete result send the completion event once and
          // then clear it.
          deviceVerification = true
        }
        is SignInStatus.AccountNumberRequired -> {
          // Compares against the old reason before overwriting it, so a repeated prompt sends no
          // second event. For example, OUT_OF_ZONE, OUT_OF_ZONE, BLACKLISTED sends two prompt
          // events.
          logAccountNumberJourney(result.reason, currentReason)
          currentReason = result.reason
        }
        is SignInStatus.Error -> {
          // A failure is reported only when an account-number reason is remembered.
          logAccountNumberSignInFailure(currentReason)
        }
        else -> Unit
      }
      return@withContext result
    }
  }

  /**
   * Receives the stored reason as a parameter that shadows the field. It sends a prompt event only
   * when the reason changes, including the first change from null.
   */
  private fun logAccountNumberJourney(
    newReason: SignInStatus.AccountNumberRequired.Reason,
    currentReason: SignInStatus.AccountNumberRequired.Reason?) {
    if (currentReason != newReason) {
      when (newReason) {
        SignInStatus.AccountNumberRequired.Reason.OUT_OF_ZONE -> eventSender.sendAccountEvent(AccountEvent.OUT_OF_ZONE_ACCOUNT_NUMBER_PROMPT)
        SignInStatus.AccountNumberRequired.Reason.BLACKLISTED -> eventSender.sendAccountEvent(AccountEvent.BLACKLISTED_ACCOUNT_NUMBER_PROMPT)
      }
    }
  }

  /**
   * A null reason means no account-number prompt was seen, so nothing is sent.
   */
  private fun logAccountNumberSignInSuccess(reason: SignInStatus.AccountNumberRequired.Reason?) {
    if (reason != null) {
      when (reason) {
        SignInStatus.AccountNumberRequired.Reason.OUT_OF_ZONE -> eventSender.sendAccountEvent(AccountEvent.OUT_OF_ZONE_SIGN_IN_SUCCESS)
        SignInStatus.AccountNumberRequired.Reason.BLACKLISTED -> eventSender.sendAccountEvent(AccountEvent.BLACKLISTED_SIGN_IN_SUCCESS)
      }
    }
  }

  /**
   * Uses the same null rule as the success logger, but with the failure events.
   */
  private fun logAccountNumberSignInFailure(reason: SignInStatus.AccountNumberRequired.Reason?) {
    if (reason != null) {
      when (reason) {
        SignInStatus.AccountNumberRequired.Reason.OUT_OF_ZONE -> eventSender.sendAccountEvent(AccountEvent.OUT_OF_ZONE_SIGN_IN_FAILURE)
        SignInStatus.AccountNumberRequired.Reason.BLACKLISTED -> eventSender.sendAccountEvent(AccountEvent.BLACKLISTED_SIGN_IN_FAILURE)
      }
    }
  }

  companion object {
    /**
     * The preference key that stores the device-verification flag.
     */
    private const val DEVICE_VERIFICATION = "deviceVerification"
  }
}
