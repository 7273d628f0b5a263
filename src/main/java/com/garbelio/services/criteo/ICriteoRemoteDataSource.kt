/*
 * Retrofit calls to the retail-media service: products requested with a page's query parameters,
 * and beacons sent as GETs.
 */
package com.garbelio.services.criteo

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The retail-media service: sponsored products for a page, and the beacons that report their
 * display and clicks.
 */
interface ICriteoRemoteDataSource {
    @GET("delivery/retailmedia")
    suspend fun getProducts(@QueryMap parameters: Map<String, String>): Response<CriteoServiceDTO>

    @GET
    suspend fun sendBeacon(@Url url: String): Response<ResponseBody>
}
