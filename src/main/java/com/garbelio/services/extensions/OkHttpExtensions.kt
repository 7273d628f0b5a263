/*
 * An OkHttpClient.Builder extension that adds fixed default headers to the client and then builds
 * it.
 */
package com.garbelio.services.extensions

import okhttp3.OkHttpClient

/**
 * Adds the given headers to every request the client makes, replacing any the request already has,
 * and builds the client. The builder keeps the headers for later builds too.
 */
fun OkHttpClient.Builder.buildExtensions(defaultHeaders: Map<String, String>): OkHttpClient {
    // A copy, so later changes to the caller's map do not reach requests.
    val headers = HashMap(defaultHeaders)
    addInterceptor { chain ->
        val request = chain.request().newBuilder()
        headers.forEach { (name, value) -> request.header(name, value) }
        chain.proceed(request.build())
    }
    return build()
}
