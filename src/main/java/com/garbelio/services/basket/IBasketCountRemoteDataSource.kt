/*
 * Declares the basket-count call as a POST with no body, whose BasketCountDTO reply comes wrapped
 * in Retrofit's raw Response.
 */
package com.garbelio.services.basket

import com.garbelio.services.basket.model.BasketCountDTO
import retrofit2.Response
import retrofit2.http.POST

interface IBasketCountRemoteDataSource {
    /** Starts the backend session when there is none, and gives its basket count. */
    @POST("rest/bean/sdg/commerce/basket/rest/ExternalRESTBasketCountService/getBasketCount")
    suspend fun getBasketCount(): Response<BasketCountDTO>
}
