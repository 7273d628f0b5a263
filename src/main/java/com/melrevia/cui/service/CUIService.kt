/*
 * Declares one Retrofit POST call that sends a map body and headers to a URL the caller gives, and
 * returns the CUIResponse.
 */
package com.melrevia.cui.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface CUIService {
    @POST
    suspend fun converse(@Url url: String, @Body body: @JvmSuppressWildcards Map<String, Any>, @HeaderMap header: Map<String, String>): Response<CUIResponse>
}
