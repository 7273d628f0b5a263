/*
 * Each state on the signed-in side carries the user's details; Anonymous is the one state without
 * them.
 */
package com.garbelio.domain.model.session

import com.melrevia.account.repository.UserDetails

/**
 * Who is using the app: nobody known, a known user not signed in, a signed-in user, a user whose
 * session timed out during request, or a user signing in with biometrics.
 */
sealed class SessionStatus {
    data class LoggedIn(val user: UserDetails) : SessionStatus()

    data class SoftLoggedIn(val user: UserDetails) : SessionStatus()

    /**
     * The only state with a second field, request, besides the user.
     */
    data class TimedOut(val user: UserDetails, val request: String) : SessionStatus()

    data class BiometricsProcessing(val user: UserDetails) : SessionStatus()

    object Anonymous : SessionStatus()
}
