/*
 * An OkHttp interceptor that adds defaults to every request: an output-format query parameter, the
 * API key as a query parameter, fixed and model-derived headers, and the current cookie header.
 * After the response returns, it lets the API model sync cookies from it. When that sync returns
 * true, it raises the shared dispatcher's per-host limit to 5.
 */
package com.melrevia.webservice.interceptor

import com.melrevia.application.domain.IApplicationStatusModel
import com.melrevia.webservice.IAPIModel

import java.io.IOException

import javax.inject.Inject

import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.Response

class RequestDefaultsInterceptor @Inject
constructor(
    private val apiModel: IAPIModel,
    private val applicationStatusModel: IApplicationStatusModel,
    private val dispatcher: Dispatcher
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        var newUrl = url.newBuilder()
            .addQueryParameter("atg-rest-output", "sdg-json")

        val params = url.queryParameterValues("arg1")

        // The API key goes into "arg3" when "arg1" is already taken
        newUrl = if (params.isNotEmpty()) {
            newUrl.addQueryParameter("arg3", apiModel.apiKey)
        } else {
            newUrl.addQueryParameter("arg1", apiModel.apiKey)
        }

        // addHeader appends rather than replaces, so a header the caller already set is sent
        // twice.
        val newRequest = request.newBuilder()
            .addHeader(CONTENT_TYPE, "application/json; charset=utf-8")
            .addHeader(USER_AGENT_HEADER, apiModel.userAgent)
            .addHeader(ACCEPT_LANGUAGE_HEADER, "en-GB,en-US;q=0.8")
            .addHeader(APP_VERSION_NUMBER, applicationStatusModel.installedVersionNumber.toString())
            .addHeader(BRAND, apiModel.apiKey)
            .addHeader(SITE_ID, apiModel.apiKey)
            .addHeader("x-apikey", "YOUR_API_KEY")

        // Non-breaking spaces in the cookie header are percent-encoded
        var cookieHeader = apiModel.cookieHeader
        val nbsp = 160.toChar().toString()
        if (cookieHeader.contains(nbsp)) {
            cookieHeader = cookieHeader.replace(nbsp, "%C2%A0")
        }

        // An empty cookie header is left out rather than sent blank.
        if (cookieHeader.isNotEmpty()) {
            newRequest.addHeader(COOKIE_HEADER, cookieHeader)
        }

        // The rebuilt URL replaces the original, so both added query parameters reach the server.
        newRequest.url(newUrl.build())

        // The cookie sync below runs only after this call returns, so it reads this response's
        // headers.
        val response = chain.proceed(newRequest.build())

        if (apiModel.syncResponseCookieHeaders(response)) {
            dispatcher.maxRequestsPerHost = 5
        }

        return response
    }


    companion object {

        const val USER_AGENT_HEADER = "User-Agent"
        const val ACCEPT_LANGUAGE_HEADER = "Accept-Language"
        const val APP_VERSION_NUMBER = "Version-Number"
        private const val CONTENT_TYPE = "Content-Type"
        /**
         * Although deprecated, it is still sent next to SITE_ID with the same API key value.
         */
        @Deprecated("Migrate to SITE_ID")
        private const val BRAND = "Brand"
        private const val SITE_ID = "siteId"
        private const val COOKIE_HEADER = "Cookie"
    }
}
