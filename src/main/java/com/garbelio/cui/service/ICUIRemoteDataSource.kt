/*
 * Retrofit implements this interface. converse returns Response, so a non-2xx reply comes back as
 * data rather than as an HttpException.
 */
package com.garbelio.cui.service

import com.garbelio.cui.service.model.CUIServiceResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The chat assistant's converse service; the address is given per call (ILocalConfiguration.cuiUrl).
 */
interface ICUIRemoteDataSource {
    @POST
    suspend fun converse(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>, @HeaderMap header: Map<String, String>): Response<CUIServiceResponseDTO>
}
