/*
 * Retrofit endpoint that POSTs without a body and returns the basket count response.
 */
package com.melrevia.basket.service

import retrofit2.Response
import retrofit2.http.POST

interface BasketService {
    @POST("rest/bean/sdg/commerce/basket/rest/ExternalRESTBasketCountService/getBasketCount")
    suspend fun getBasketCount(): Response<BasketResponse>
}
