package com.garbelio.services.interceptor

/**
 * The session with the shop's backend, kept in the cookies that its web pages and services share.
 */
interface ISessionInterceptor {
    /** The Cookie header to send to the backend, empty when there are no cookies. */
    fun getCookieHeader(): String

    /** Forgets every backend cookie, ending the session. */
    fun clearCookies()

    /** Forgets the cookies that hold the signed-in state, keeping the rest of the session. */
    fun clearAuthenticationCookies()
}
