/*
 * Declares two Retrofit GET calls to one tracking endpoint: one for completed checkouts and one
 * for installs.
 */
package com.melrevia.events.services

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface AwinApi {
    @GET("https://www.awin1.com/sread.php?tt=ns&tv=2&type=ap&ch=aw&p1=android&p30=customAttribution")
    fun checkoutComplete(
        @Query("merchant") merchant: String,
        @Query("p3") uniqueIdentifier: String,
        @Query("ref") orderReference: String,
        @Query("cr") currencyCode: String,
        @Query("vc") voucherCode: String,
        @Query("parts") parts: String,
        @Query("cks") awc : String,
        @Query("p2") status: String,
        @Query("amount") amount: String,
        @Query("testMode") test: String? = null
    ): Call<ResponseBody>

    /**
     * Amount and parts are fixed in this URL, so callers supply only merchant, reference, code and
     * region.
     */
    @GET("https://www.awin1.com/sread.php?tt=ns&tv=2&type=ai&amount=1.0&parts=INSTALL:1.00&ch=aw&p1=android&p30=customAttribution")
    fun install(
        @Query("merchant") merchant: String,
        @Query("ref") reference: String,
        @Query("cks") awc : String,
        @Query("p2") region: String,
        @Query("testMode") test: String? = null
    ): Call<ResponseBody>
}
