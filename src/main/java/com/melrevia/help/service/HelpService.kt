/*
 * Retrofit endpoint that fetches help content from a full URL supplied on each call.
 */
package com.melrevia.help.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface HelpService {
    @GET
    suspend fun getHelpContent(@Url url: String): Response<HelpResponse>
}
