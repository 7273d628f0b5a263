/*
 * Outcomes that carry data are data classes, those without are singletons, and BiometricAuthError
 * is a plain class holding callbacks, so it compares by identity.
 */
package com.garbelio.domain.model.session

/**
 * The outcome of a sign-in attempt, or the step it needs next.
 */
sealed class SignInStatus {
    object UnknownIssue : SignInStatus()
    data class PasswordUpdate(val redirectPath: String) : SignInStatus()
    object DOBRequired : SignInStatus()
    data class DeviceVerificationRequired(val title: String, val message: String) : SignInStatus()
    /**
     * Pairs a message with one of two Reason values.
     */
    data class AccountNumberRequired(val message: String, val reason: Reason) : SignInStatus() {
        enum class Reason {
            OUT_OF_ZONE, BLACKLISTED
        }
    }

    object MultipleAccounts : SignInStatus()
    /**
     * Success carries the path to open next, as PasswordUpdate does.
     */
    data class Complete(val redirectPath: String) : SignInStatus()
    object ValidationError : SignInStatus()
    /**
     * Wraps the failure as a Throwable, unlike ValidationError, which carries nothing.
     */
    data class Error(val error: Throwable) : SignInStatus()

    /**
     * Biometric sign-in failed; the actions, given the error code, retry or dismiss.
     */
    class BiometricAuthError(
        val errorCode: String = "",
        val errorString: String = "",
        val phoneNumber: String = "",
        val retryAction: (String) -> Unit = {},
        val dismissAction: (String) -> Unit = {}
    ) : SignInStatus()
}
