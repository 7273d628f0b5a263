/*
 * Retrofit endpoint that POSTs for the home screen and returns the raw Response.
 */
package com.melrevia.home.service

import retrofit2.Response
import retrofit2.http.POST

interface HomeService {
    @POST(value = "rest/bean/sdg/content/screen/rest/ExternalRESTGetScreenService/getScreen?arg2=home")
    suspend fun getHomeContent() : Response<HomeResponse>
}
