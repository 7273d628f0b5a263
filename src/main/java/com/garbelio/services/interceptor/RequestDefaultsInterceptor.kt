/*
 * An OkHttp interceptor that rewrites each backend request with fixed query parameters and
 * headers. It then sends the WebView's cookies for the address and stores any cookies the response
 * sets. Because services and pages share CookieManager's store, a session started by either is
 * seen by both. When no CookieManager is available, requests go without cookies and response
 * cookies are not kept.
 */
package com.garbelio.services.interceptor

import android.content.Context
import android.webkit.CookieManager
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import java.io.IOException
import javax.inject.Inject
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers and parameters every backend request carries, and keeps the backend's cookies
 * in the cookie store the web pages use, so services and pages share one session.
 */
class RequestDefaultsInterceptor @Inject constructor(
    private val applicationStatusModel: IApplicationStatusModel,
    private val dispatcher: Dispatcher,
    private val localConfiguration: ILocalConfiguration,
    private val context: Context
) : Interceptor {

    /**
     * IOException from chain.proceed passes straight to the caller; the annotation declares it for
     * Java callers.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val newUrl = url.newBuilder()
            .addQueryParameter("atg-rest-output", "sdg-json")
            .addQueryParameter(if (url.queryParameterValues("arg1").isEmpty()) "arg1" else "arg3", localConfiguration.apiKey)
            .build()

        val newRequest = request.newBuilder()
            .url(newUrl)
            .header(CONTENT_TYPE, "application/json; charset=utf-8")
            .header(ACCEPT_LANGUAGE_HEADER, context.resources.configuration.locales[0].toLanguageTag())
            .header(APP_VERSION_NUMBER, applicationStatusModel.installedVersionNumber.toString())
            .header(SITE_ID, localConfiguration.apiKey)
        // Applied after the defaults, so a custom header with the same name replaces the default
        // value.
        applicationStatusModel.customHeaders.forEach { (name, value) -> newRequest.header(name, value) }

        val cookieManager = cookieManager()
        // Read for the original address. An empty cookie string sends no Cookie header at all.
        cookieManager?.getCookie(url.toString())?.takeIf { it.isNotEmpty() }?.let {
            // OkHttp rejects non-ASCII header values, so a non-breaking space is percent-encoded.
            newRequest.header(COOKIE_HEADER, it.replace(NBSP, "%C2%A0"))
        }

        val response = chain.proceed(newRequest.build())

        val cookies = response.headers(SET_COOKIE_HEADER)
        if (cookieManager != null && cookies.isNotEmpty()) {
            // Each Set-Cookie value is stored under the original address, then flushed to
            // persistent storage.
            cookies.forEach { cookieManager.setCookie(url.toString(), it) }
            cookieManager.flush()
            dispatcher.maxRequestsPerHost = 5
        }
        return response
    }

    private fun cookieManager(): CookieManager? = try {
        CookieManager.getInstance()
    } catch (e: Exception) {
        // No WebView provider on this device: the request goes without cookies.
        null
    }

    companion object {
        const val ACCEPT_LANGUAGE_HEADER = "Accept-Language"
        const val APP_VERSION_NUMBER = "Version-Number"
        private const val CONTENT_TYPE = "Content-Type"
        private const val SITE_ID = "siteId"
        private const val COOKIE_HEADER = "Cookie"
        private const val SET_COOKIE_HEADER = "Set-Cookie"
        private const val NBSP = "\u00A0"
    }
}
