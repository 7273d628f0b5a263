/*
 * Retrofit API that fetches sorry-page content with a GET to a full URL given on each call.
 */
package com.garbelio.services.sorryPage

import com.garbelio.services.sorryPage.model.SorryPageDTO

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface ISorryPageRemoteDataSource {

    @GET
    suspend fun getSorryPageContent(@Url url: String): Response<SorryPageDTO>
}
