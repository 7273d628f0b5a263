/*
 * Declares Retrofit calls that report a completed checkout and an app install to a fixed tracking
 * URL. Each call keeps the constant query parameters written in its URL and appends one parameter
 * per annotated argument; Retrofit leaves out a null test argument, so no testMode parameter is
 * sent.
 */
package com.garbelio.services.analytics.awin

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface IAwinRemoteTracker {

    @GET("https://www.awin1.com/sread.php?tt=ns&tv=2&type=ap&ch=aw&p1=android&p30=customAttribution")
    fun checkoutComplete(
        @Query("merchant") merchant: String,
        @Query("p3") p3: String,
        @Query("ref") orderReference: String,
        @Query("cr") currencyCode: String,
        @Query("vc") voucherCode: String,
        @Query("parts") parts: String,
        @Query("cks") awc: String,
        @Query("p2") status: String,
        @Query("p4") versionNumber: String,
        @Query("amount") amount: String,
        @Query("testMode") test: String?
        ): Call<ResponseBody>

    /**
     * Unlike checkoutComplete, amount and parts are fixed in this URL, so callers supply neither.
     */
    @GET("https://www.awin1.com/sread.php?tt=ns&tv=2&type=ai&amount=1.0&parts=INSTALL:1.00&ch=aw&p1=android&p30=customAttribution")
    fun install(
        @Query("merchant") merchant: String,
        @Query("ref") orderReference: String,
        @Query("cks") awc: String,
        @Query("p2") region: String,
        @Query("p4") versionNumber: String,
        @Query("testMode") test: String?
        ): Call<ResponseBody>

}
