/*
 * Supplies API settings and session state: key, agent, URLs, canned error responses, cookies and
 * device print.
 */
package com.melrevia.webservice

import okhttp3.Response

interface IAPIModel {
    val apiKey: String
    val userAgent: String
    val apiUrl: String
    val webUrl: String
    val cuiURL: String
    val networkError: BaseResponse
    val genericError: BaseResponse
    val cookieHeader: String
    val devicePrint: String
    val helpContentURL: String
    var secretKey: String

    fun clearCookies()
    /**
     * RequestDefaultsInterceptor raises the dispatcher's per-host limit to 5 when this returns
     * true.
     */
    fun syncResponseCookieHeaders(response: Response): Boolean

    companion object {
        const val RETRY_ATTEMPTS = 2
    }
}
