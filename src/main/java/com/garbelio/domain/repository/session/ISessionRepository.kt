/*
 * Exposes session state: sessionStatus is a StateFlow, so observers always hold the latest status;
 * accessToken is a var that callers may overwrite, and getUser's nullable result has to be
 * checked.
 */
package com.garbelio.domain.repository.session

import com.garbelio.domain.model.session.SessionStatus
import com.melrevia.account.repository.UserDetails
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's session as the rest of the app sees it.
 */
interface ISessionRepository {
    val sessionStatus: StateFlow<SessionStatus>
    var accessToken: String

    fun getUser(): UserDetails?
    fun getUniqueIdentifier(): String

    /** The session ended while request was being made; a signed-in user is asked to sign in again. */
    fun timedOut(request: String)

    fun setStatusSoftSignedIn()
}
