/*
 * Shows a biometric prompt tied to a decryption cipher and turns its outcome into a
 * BiometricsAttemptResult. In authorise mode a success marks the current session as authenticated;
 * in sign-in mode the returned cipher decrypts a stored token and a token sign-in follows.
 * authenticate suspends in validateBiometric until the prompt callback or a setup exception
 * resumes it. It then passes errors to toAttemptResult and successes to
 * handleAuthenticationSuccess. A BooleanRef shared with the callback keeps each continuation from
 * being resumed twice. Several failure paths clear the key, the stored token or the session
 * repository's biometrics opt-in flag.
 */
package com.garbelio.biometrics

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.security.keystore.KeyPermanentlyInvalidatedException
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.garbelio.MainActivity
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.data.LoginAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.ServiceException
import com.garbelio.domain.model.application.BiometricCapability
import com.garbelio.domain.model.application.IDeviceStatusModel
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionRepository
import com.melrevia.authentication.domain.util.ICryptoUtils
import com.garbelio.login.usecase.SignInWithTokenUseCase
import com.garbelio.login.viewmodel.SignInViewState
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import java.security.UnrecoverableKeyException
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import uk.co.very.myvery.R

/**
 * Encapsulates all of the logic (barring persistence) around caching user's
 * credentials and revalidating them as well as checking their status with backend.
 */
class BiometricsAuthenticator(
    private val context: Context,
    private val sessionRepository: SessionRepository,
    private val signInWithTokenUseCase: SignInWithTokenUseCase,
        private val deviceStatusModel: IDeviceStatusModel,
    private val cryptoUtils: ICryptoUtils,
    private val analyticsService: AnalyticsService,
        private val configurationStatusModel: IConfigurationStatusModel,
        private val navigationRepository: INavigationRepository,
    ) : IBiometricsAuthenticator {

    /**
     * Whether an authentication dialog is currently in progress.
     */
    override fun isAuthenticating() = authenticationInProgress

    /**
     * Returned by isAuthenticating. It is set when validateBiometric starts and reset only in
     * onAuthenticationError and onAuthenticationSucceeded.
     */
    private var authenticationInProgress = false
    /**
     * The cast makes construction throw ClassCastException unless the context is a
     * FragmentActivity, which BiometricPrompt needs as its host. Error dialogs further cast it to
     * MainActivity.
     */
    private val activity: FragmentActivity = context as FragmentActivity

    /**
     * Main-thread executor, so the prompt callback runs on the same thread as the delayed Runnable
     * that starts the prompt, and both read and write promptResumed from that thread.
     */
    private val executor: Executor = ContextCompat.getMainExecutor(activity)

    // Authentication flow

    override suspend fun authenticate(
        mode: BiometricsValidationMode,
        redirect: String,
        originator: String
    ): BiometricsAttemptResult =
        when (val response = validateBiometric(mode)) {
            is ValidationResult.Error -> toAttemptResult(mode, response)
            is ValidationResult.Success -> handleAuthenticationSuccess(mode, response, redirect, originator)
        }

    /**
     * The resumed result carries error -1 when requesting the cipher throws a key-invalidated or
     * unrecoverable-key exception. It carries 9999 for any other setup exception or for a success
     * without a cipher. Otherwise it carries the BiometricPrompt error code, except that authorise
     * mode replaces unlisted codes with ERROR_HW_UNAVAILABLE.
     */
    private suspend fun validateBiometric(
        mode: BiometricsValidationMode
    ): ValidationResult {
        // A continuation from suspendCoroutine throws IllegalStateException if resumed twice, so
        // every resume below first checks promptResumed and then sets it.
        return suspendCoroutine { continuation ->
            authenticationInProgress = true

            // Shared with the callback so the continuation is resumed only once
            val promptResumed = Ref.BooleanRef()

            // Build a BiometricPrompt instance
            val biometricPrompt = BiometricPrompt(
                activity,
                executor,
                BiometricPromptCallback(mode, this, promptResumed, continuation)
            )

            // Build a prompt info instance
            val promptInfoBuilder = buildPromptInfo()

            // Show the prompt after a short delay on the main thread
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                // Runs on the main looper 100 ms after posting. Building the cipher and PromptInfo
                // here means their exceptions are caught below and become error results instead of
                // escaping the coroutine.
                override fun run() {
                    try {
                        when (mode) {
                            BiometricsValidationMode.AUTHORISE_MODE -> {
                                // Require the user to authenticate each time by clearing the decryption cipher and
                                // requiring a new one for the auth check
                                promptInfoBuilder.setNegativeButtonText(
                                    activity.getString(R.string.cancel)
                                )
                                // Require explicit confirmation after a passive biometric match
                                promptInfoBuilder.setConfirmationRequired(true)
                                // Only authorise mode clears the key before requesting the cipher.
                                // Sign-in mode keeps it, because handleAuthenticationSuccess
                                // decrypts the stored token with the authenticated cipher.
                                cryptoUtils.clearKey()
                                // The cipher comes back in AuthenticationResult.cryptoObject,
                                // which onAuthenticationSucceeded checks for null before reporting
                                // success.
                                val decryptionCipher = BiometricPrompt.CryptoObject(cryptoUtils.requestDecryptionCipher())

                                biometricPrompt.authenticate(
                                    promptInfoBuilder.build(),
                                    decryptionCipher
                                )
                            }
                            BiometricsValidationMode.SIGN_IN_MODE -> {
                                // PromptInfo.Builder.build throws IllegalArgumentException without
                                // negative button text when device credential is not allowed, so
                                // each mode must set one before building.
                                promptInfoBuilder.setNegativeButtonText(
                                    activity.getString(R.string.login_with_password)
                                )
                                // No explicit confirmation needed
                                promptInfoBuilder.setConfirmationRequired(false)

                                // Pressing this mode's negative button is reported as
                                // ERROR_NEGATIVE_BUTTON, which toAttemptResult turns into FAIL
                                // with biometrics opted out.
                                val decryptionCipher = BiometricPrompt.CryptoObject(cryptoUtils.requestDecryptionCipher())

                                biometricPrompt.authenticate(
                                    promptInfoBuilder.build(),
                                    decryptionCipher
                                )
                            }
                        }
                    } catch (exception: KeyPermanentlyInvalidatedException) {
                        // Both key exceptions become -1, which toAttemptResult maps to clearing
                        // the key and returning RESET. They are caught before the general
                        // Exception clause, since both are Exception subclasses.
                        logError(this@BiometricsAuthenticator.logTag(), exception)
                        if (!promptResumed.element) {
                            continuation.resume(ValidationResult.Error(-1))
                            promptResumed.element = true
                        }
                    } catch (exception: UnrecoverableKeyException) {
                        logError(this@BiometricsAuthenticator.logTag(), exception)
                        if (!promptResumed.element) {
                            continuation.resume(ValidationResult.Error(-1))
                            promptResumed.element = true
                        }
                    } catch (exception: Exception) {
                        // Any other failure, such as build() rejecting an empty title, becomes
                        // 9999, which toAttemptResult maps to FAIL with the opt-in flag turned
                        // off.
                        logError(this@BiometricsAuthenticator.logTag(), exception)
                        if (!promptResumed.element) {
                            continuation.resume(
                                ValidationResult.Error(
                                    9999
                                )
                            )
                            promptResumed.element = true
                        }
                    }
                }
            }, 100)
        }
    }

    /**
     * With a non-empty redirect, sign-in mode pushes a progress route, and each return below pops
     * it again. Authorise mode touches neither navigation nor the cipher.
     */
    private suspend fun handleAuthenticationSuccess(
        mode: BiometricsValidationMode,
        response: ValidationResult.Success,
        redirect: String,
        originator: String
    ): BiometricsAttemptResult {
        when (mode) {
            BiometricsValidationMode.AUTHORISE_MODE -> {
                // Mark the user as authenticated
                sessionRepository.authenticatedUser()
                // Sent after the session is marked authenticated. Authorise-mode SUCCESS carries
                // no redirect path.
                analyticsService.sendAnalyticsEvent(GenericAnalyticsEvent("Biometrics opt-in", "App - Biometrics", "Authenticate"))
                return BiometricsAttemptResult.SUCCESS()
            }
            BiometricsValidationMode.SIGN_IN_MODE -> {
                pushBiometricProgress(redirect)
                // onAuthenticationSucceeded only resumes with Success when this cipher is
                // non-null. This branch guards the same condition at the point of use.
                val cipher = response.result.cryptoObject?.cipher
                if (cipher == null) {
                    // biometrics failed for some reason, so set the user's preference to non-biometric login and return error
                    sessionRepository.biometricsOptedIn = false
                    popModalNavigation(redirect)
                    return BiometricsAttemptResult.FAIL
                }

                // IllegalBlockSizeException from completeSignIn, which hands the cipher to
                // decryptToken, clears the key and returns RESET. That is the same outcome
                // toAttemptResult gives an invalidated key.
                try {
                    val signInStatus = completeSignIn(cipher, redirect, originator)
                    when(signInStatus) {
                        is SignInStatus.Complete -> {
                            popModalNavigation(redirect)
                            // Passes on the redirect path chosen by the sign-in status, not the
                            // redirect argument.
                            return BiometricsAttemptResult.SUCCESS(signInStatus.redirectPath)
                        }
                        is SignInStatus.Error -> {
                            popModalNavigation(redirect)
                            // Only a ServiceException carries a response. Any other error gives a
                            // null code, and displayTokenErrorDialog then resumes at once without
                            // showing a dialog.
                            val networkError = (signInStatus.error as? ServiceException)?.response

                            // Show the dialog for the remote error code, if any
                            displayTokenErrorDialog(networkError?.errorCode)
                            return BiometricsAttemptResult.FAIL
                        }
                        else -> {
                            popModalNavigation(redirect)
                            return BiometricsAttemptResult.FAIL
                        }
                    }
                } catch (blockSizeException: IllegalBlockSizeException) {
                    popModalNavigation(redirect)
                    cryptoUtils.clearKey()
                    return BiometricsAttemptResult.RESET
                }
            }
        }
    }

    /**
     * The originator event is sent before decryption, so it is recorded even if decryptToken
     * throws. On Complete, a login event names the biometric kind; for example, FACE gives "face",
     * and any capability outside the three listed sends nothing. On Error, the token and key are
     * cleared. Other statuses are returned unchanged.
     */
    private suspend fun completeSignIn(cipher: Cipher, redirect: String, originator: String): SignInStatus {
        analyticsService.sendAnalyticsEvent(GenericAnalyticsEvent(originator, "App - Biometrics", "Authenticate"))
        sessionRepository.decryptToken(
            cipher
        )

        val status = signInWithTokenUseCase.execute(redirect)
        if (status is SignInStatus.Complete) {
            when (deviceStatusModel.getBiometricCapability()) {
                BiometricCapability.FINGERPRINT -> "touch"
                BiometricCapability.FACE -> "face"
                BiometricCapability.MULTIPLE -> "biometric"
                else -> null
            }?.let { bioDescription ->
                analyticsService.sendAnalyticsEvent(
                    LoginAnalyticsEvent(bioDescription, sessionRepository.getUser()?.id ?: "")
                )
            }
        } else if (status is SignInStatus.Error) {
            // Checked before clearToken runs, so it reflects the token as stored when the sign-in
            // failed.
            if (sessionRepository.encryptedToken.isEmpty()) {
                // No stored token, so biometrics is switched off
                sessionRepository.biometricsOptedIn = false
            }
            sessionRepository.clearToken()
            cryptoUtils.clearKey()
        }
        return status
    }

    // Error handling

    // If not given pop up a general error dialog for biometrics
    private fun showAuthenticationError(response: ValidationResult.Error) {
        // Called only in authorise mode, before toAttemptResult maps the code, so every
        // authorise-mode error turns biometrics off whatever its code. A blank message, as with -1
        // or a code replaced by ERROR_HW_UNAVAILABLE, falls back to the generic string.
        sessionRepository.biometricsOptedIn = false
        val errorString = response.errorString.ifBlank { activity.getString(R.string.biometrics_authentication_error) }
        (activity as MainActivity).showSignInError(
            SignInViewState.Error(
                SignInStatus.BiometricAuthError(errorString = errorString)
            )
        )
    }

    // Translate a failed authentication (so excluding successful but
    // subsequently failed sign in attempts) result into a reset, failure or cancellation
    private fun toAttemptResult(
        mode: BiometricsValidationMode,
        response: ValidationResult.Error
    ): BiometricsAttemptResult {
        if (mode == BiometricsValidationMode.AUTHORISE_MODE) {
            showAuthenticationError(response)
        }

        // Example: -1 clears the key and returns RESET. ERROR_LOCKOUT returns FAIL with the opt-in
        // left alone. ERROR_NEGATIVE_BUTTON or 9999 turns biometrics off and returns FAIL. Any
        // other code, such as ERROR_USER_CANCELED or ERROR_HW_UNAVAILABLE, returns CANCEL.
        return when (response.errorCode) {
            // Key invalidated or unrecoverable
            -1 -> {
                cryptoUtils.clearKey()
                BiometricsAttemptResult.RESET
            }
            // Lockout errors
            BiometricPrompt.ERROR_LOCKOUT,
            BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> BiometricsAttemptResult.FAIL
            // Password (biometrics disabled) errors
            BiometricPrompt.ERROR_NEGATIVE_BUTTON,
            // Anything unknown related to what we've done is no biometrics for now
            9999 -> {
                sessionRepository.biometricsOptedIn = false
                BiometricsAttemptResult.FAIL
            }
            // Cancellation errors
            else ->
                BiometricsAttemptResult.CANCEL
        }
    }

    /**
     * Error holds either a BiometricPrompt code or one of the internal codes -1 and 9999. Its
     * message stays empty unless the producer passes one.
     */
    private sealed class ValidationResult {
        data class Error(val errorCode: Int, val errorString: String = "") : ValidationResult()
        data class Success(val result: BiometricPrompt.AuthenticationResult) : ValidationResult()
    }

    // Prompt setup

    private fun buildPromptInfo(): BiometricPrompt.PromptInfo.Builder {
        // Returned unbuilt so validateBiometric can add the negative button and the confirmation
        // setting per mode. With NONE, the empty title makes build() throw
        // IllegalArgumentException inside the Runnable, which ends as error 9999.
        val builder = BiometricPrompt.PromptInfo.Builder()

        val (title, description) = when (deviceStatusModel.getBiometricCapability()) {
            BiometricCapability.FINGERPRINT -> Pair(
                activity.getString(R.string.fingerprint_login),
                activity.getString(R.string.fingerprint_authenticate)
            )
            BiometricCapability.FACE -> Pair(
                activity.getString(R.string.face_login),
                activity.getString(R.string.face_authenticate)
            )
            BiometricCapability.MULTIPLE -> Pair(
                activity.getString(R.string.biometrics_login),
                activity.getString(R.string.biometrics_authenticate)
            )
            BiometricCapability.NONE -> Pair("", "")
        }

        builder.setTitle(title)
        builder.setDescription(description)

        // Only strong biometrics are allowed, and androidx accepts only this class for an
        // authenticate call that carries a CryptoObject.
        builder.setAllowedAuthenticators(BIOMETRIC_STRONG)

        return builder
    }

    // Callback factory

    private class BiometricPromptCallback(
        private val mode: BiometricsValidationMode,
        private val outer: BiometricsAuthenticator,
        private val promptResumed: Ref.BooleanRef,
        private val continuation: Continuation<ValidationResult>
    ) : BiometricPrompt.AuthenticationCallback() {

        /**
         * Example: in authorise mode ERROR_TIMEOUT resumes as Error(ERROR_HW_UNAVAILABLE) with no
         * message. toAttemptResult then shows the generic error dialog and returns CANCEL. In
         * sign-in mode the code is kept, with the platform message for every code except the
         * negative button and user cancellation.
         */
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            outer.authenticationInProgress = false
            outer.activity.getString(R.string.biometrics_authentication_error)

            if (!promptResumed.element) {
                when (mode) {
                    BiometricsValidationMode.AUTHORISE_MODE -> {
                        // These should return a dialog on authorisation as user has no other way to fall back to
                        // username/password at that point. Almost all others should return gracefully to username/password
                        // screen specific string for each error type
                        if (errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
                            errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT ||
                            errorCode == BiometricPrompt.ERROR_CANCELED ||
                            errorCode == BiometricPrompt.ERROR_HW_NOT_PRESENT ||
                            errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS) {
                            continuation.resume(
                                ValidationResult.Error(
                                    errorCode,
                                    errString.toString()
                                )
                            )
                        } else {
                            continuation.resume(
                                ValidationResult.Error(
                                    BiometricPrompt.ERROR_HW_UNAVAILABLE
                                )
                            )
                        }
                    }
                    BiometricsValidationMode.SIGN_IN_MODE -> {
                        if (errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON &&
                            errorCode != BiometricPrompt.ERROR_USER_CANCELED) {

                            continuation.resume(ValidationResult.Error(errorCode, errString.toString()))
                            promptResumed.element = true
                        } else {
                            continuation.resume(ValidationResult.Error(errorCode))
                        }
                    }
                }
                // Set after whichever branch resumed, so a later error or success callback for
                // this prompt cannot resume the continuation again.
                promptResumed.element = true
            }
        }

        /**
         * BiometricPrompt calls this for a biometric that was read but not recognised, while the
         * prompt stays open for another try; the attempt ends with that try's success or with
         * the prompt's error (a lockout after too many rejections).
         */
        override fun onAuthenticationFailed() {
        }

        /**
         * A success without a cipher is treated as a failure. It turns biometrics off and resumes
         * with 9999 and the generic message, which toAttemptResult maps to FAIL.
         */
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            outer.authenticationInProgress = false
            val authenticatedCryptoObject: BiometricPrompt.CryptoObject? = result.cryptoObject
            if (authenticatedCryptoObject?.cipher != null) {
                if (!promptResumed.element) continuation.resume(ValidationResult.Success(result))
                promptResumed.element = true
            } else {
                // biometrics failed for some reason, so set the user's preference to non-biometric login and return error
                outer.sessionRepository.biometricsOptedIn = false

                val errorString = outer.activity.getString(R.string.biometrics_authentication_error)

                if (!promptResumed.element) {
                    continuation.resume(ValidationResult.Error(9999, errorString))
                    promptResumed.element = true
                }
            }
        }
    }

    // Local Navigation

    private fun pushBiometricProgress(redirectPath : String){
        // Does nothing for an empty redirect or a null modal controller. popModalNavigation uses
        // the same redirect test, so the route pushed here is the one popped.
        if (redirectPath.isNotEmpty()) navigationRepository.modalNavController?.navigate("biometric_sign_in_progress")
    }

    private fun popModalNavigation(redirectPath: String) {
        if (redirectPath.isNotEmpty()) navigationRepository.modalNavController?.popBackStack()
    }

    /**
     * Suspends until a dialog action resumes it. A null code, or a code with no dialog, resumes at
     * once with false. With code "SD201", retry or dismissing resumes. With "SD200", retry opens
     * the dialer and then resumes, and dismiss resumes.
     */
    private suspend fun displayTokenErrorDialog(errorCode: String?): Boolean {
        return suspendCoroutine { continuation ->
            if (errorCode != "SD200" && errorCode != "SD201") {
                // No dialog to show (another code only shows its message), so carry on
                continuation.resume(false)
            }
            // Any non-null code is handed to showSignInError with the configured phone number. The
            // retry and dismiss actions it receives are what resume the continuation.
            errorCode?.let {
                (activity as MainActivity).showSignInError(
                    SignInViewState.Error(
                        SignInStatus.BiometricAuthError(errorCode = it,
                            phoneNumber = configurationStatusModel.phoneNumber,
                            retryAction = {
                                if (it == "SD201") {
                                    continuation.resume(false)
                                }
                                if (it == "SD200") {
                                    // ACTION_DIAL opens the dialer with the formatted number
                                    // filled in and does not place the call.
                                    val phoneIntent = Intent(
                                        Intent.ACTION_DIAL,
                                        Uri.parse(
                                            activity.getString(
                                                R.string.tel_uri,
                                                configurationStatusModel.phoneNumber
                                            )
                                        )
                                    )
                                    activity.startActivity(phoneIntent)
                                    continuation.resume(false)
                                }
                            },
                            dismissAction = {
                                // resume but prevent retry
                                continuation.resume(false)
                            })
                    )
                )
            }
        }
    }

    companion object
}
