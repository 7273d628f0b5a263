/*
 * Retrofit calls for promotion info. Both use one endpoint, one with a promoCode query parameter
 * and one without.
 */
package com.melrevia.promo.service

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface IPromoService {
    // Single Promotion
    @GET("rest/model/sdg/content/promotions/PromoInfoActor/getPromoInfo")
    fun getSinglePromo(@Query("promoCode") promoCode: String): Call<PromoResponse>

    @GET("rest/model/sdg/content/promotions/PromoInfoActor/getPromoInfo")
    fun getCurrentPromo(): Call<PromoResponse>
}
