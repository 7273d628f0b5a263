/*
 * An OkHttp interceptor that adds a mock-scenario header when the request URL contains a name
 * registered in StubbedService. Other requests pass through unchanged.
 */
package com.melrevia.webservice.interceptor

import com.melrevia.webservice.StubbedService

import java.io.IOException

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

class StubRequestInterceptor @Inject
constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        val scenarioForUrl = StubbedService.getScenarioForUrl(request.url.toUrl())

        if (scenarioForUrl != null) {
            val newRequest = request.newBuilder()
            // header() replaces any existing mock-scenario value instead of adding a second one.
            newRequest.header(MOCK_SCENARIO_HEADER_KEY, scenarioForUrl)
            request = newRequest.build()
        }

        return chain.proceed(request)
    }

    companion object {
        private const val MOCK_SCENARIO_HEADER_KEY = "mock-scenario"
    }
}
