/*
 * Checks that a client built by ServicesModule with RequestDefaultsInterceptor adds the app's
 * headers and query parameters to every request and carries the backend's session cookie to later
 * requests. client() takes the Retrofit instance's OkHttpClient and adds a last interceptor that
 * records each request and answers it with an empty JSON body, so nothing reaches the network. The
 * test sends two requests in order, because only the first reply sets the cookie.
 */
package com.garbelio.services

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.garbelio.domain.model.configuration.LocalConfiguration
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.services.interceptor.RequestDefaultsInterceptor
import com.garbelio.services.module.ServicesModule
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// G1: every service request carries the app's defaults and the backend session's cookies
@RunWith(RobolectricTestRunner::class)
class ServicesModuleTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = context.getSharedPreferences("services-test", Context.MODE_PRIVATE)
    private val status = ApplicationStatusModel(context, preferences, DeviceStatusModel(context))
    /**
     * Delegates everything to a real LocalConfiguration but fixes the API URL, so the base URL is
     * known.
     */
    private val local = object : ILocalConfiguration by LocalConfiguration(context, false, preferences, status) {
        override val apiUrl = "http://shop.test/"
    }
    private val sent = mutableListOf<Request>()

    /** The backend: records each request; the first reply starts a session cookie. */
    private fun client(): OkHttpClient {
        val dispatcher = ServicesModule.provideWebDispatcher()
        val retrofit = ServicesModule.provideAPIInterface(
            ServicesModule.provideJsonParser(), local, dispatcher, false,
            RequestDefaultsInterceptor(status, dispatcher, local, context), status
        )
        assertEquals("http://shop.test/", retrofit.baseUrl().toString())
        // newBuilder keeps the interceptors the app's client already has; the one added comes
        // after them, so it sees each request as they left it.
        return (retrofit.callFactory() as OkHttpClient).newBuilder().addInterceptor { chain ->
            sent.add(chain.request())
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .apply { if (sent.size == 1) header("Set-Cookie", "JSESSIONID=s1; Path=/") }
                .body("{}".toResponseBody()).build()
        }.build()
    }

    @Test
    fun requestsCarryTheDefaultsAndTheSessionCookie() {
        val client = client()

        // A POST with no query, so the key lands in arg1.
        client.newCall(Request.Builder().url("http://shop.test/rest/count").post("".toRequestBody()).build()).execute().close()
        client.newCall(Request.Builder().url("http://shop.test/rest/count?arg1=x").build()).execute().close()

        val first = sent[0]
        assertEquals(status.installedVersionNumber.toString(), first.header("Version-Number"))
        assertEquals(local.userAgentApi, first.header("User-Agent"))
        assertEquals(local.apiKey, first.url.queryParameter("arg1"))
        assertEquals("sdg-json", first.url.queryParameter("atg-rest-output"))
        // No reply has arrived before the first request, so it carries no cookie.
        assertNull(first.header("Cookie"))
        // The second request keeps its own arg1, gets the key as arg3, and sends the session
        assertEquals(local.apiKey, sent[1].url.queryParameter("arg3"))
        assertEquals("JSESSIONID=s1", sent[1].header("Cookie"))
    }
}
