/*
 * Declares the single Retrofit POST call returning the wrapped home screen response.
 */
package com.melrevia.homescreen.service

import retrofit2.Response
import retrofit2.http.POST

interface HomeScreenService {
    @POST("rest/model/sdg/content/screen/ScreenActor/getScreen?name=home")
    suspend fun getContent(): Response<HomeServiceResponse>
}
