/*
 * A Retrofit GET whose full target URL the caller supplies on each call.
 */
package com.garbelio.services.analytics.richrelevance

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface IRichRelevanceTracker {

    @GET
    fun trackInteraction(@Url productUrl: String): Call<ResponseBody>

}
