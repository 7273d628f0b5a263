/*
 * A Retrofit API whose single GET takes its full address from the caller through @Url, replacing
 * the base URL, and returns the raw body.
 */
package com.melrevia.products.service

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface RichRelevanceService {
    @GET
    fun trackInteraction (@Url productUrl: String): Call<ResponseBody>
}
