/*
 * Retrofit call that fetches offers from a URL given on each call. It returns the raw Response, so
 * callers can check the status before reading the body.
 */
package com.garbelio.services.offers

import com.garbelio.services.offers.model.OffersServiceDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface IOffersRemoteDataSource {
    /** The signed-in customer's offers; the session travels in the cookie. */
    @GET
    suspend fun getOffers(@Url url: String, @Header("Cookie") cookie: String): Response<OffersServiceDTO>
}
