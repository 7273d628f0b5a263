/*
 * Models a session as one of four closed states; all but Anonymous carry the user's details.
 */
package com.melrevia.account.repository

sealed class SessionStatus {
    data class LoggedIn(
        val user: UserDetails,
    ) : SessionStatus()

    data class SoftLoggedIn(
        val user: UserDetails,
    ) : SessionStatus()

    data class TimedOut(
        val user: UserDetails,
    ) : SessionStatus()

    object Anonymous : SessionStatus()
}
