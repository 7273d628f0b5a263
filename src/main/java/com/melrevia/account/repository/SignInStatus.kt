/*
 * Lists the possible outcomes of a sign-in attempt as a closed set, so a when over it can cover
 * every case.
 */
package com.melrevia.account.repository

sealed class SignInStatus {
    object UnknownIssue : SignInStatus()
    data class PasswordUpdate(val redirect: String) : SignInStatus()
    object DOBRequired : SignInStatus()
    data class DeviceVerificationRequired(val title: String, val message: String): SignInStatus()
    /**
     * Carries a message plus the reason an account number is asked for.
     */
    data class AccountNumberRequired(val message: String, val reason: Reason) : SignInStatus() {
        enum class Reason {
            OUT_OF_ZONE, BLACKLISTED
        }
    }

    object MultipleAccounts : SignInStatus()
    object Complete : SignInStatus()
    object ValidationError : SignInStatus()
    data class Error(val error: Throwable) : SignInStatus()
}
