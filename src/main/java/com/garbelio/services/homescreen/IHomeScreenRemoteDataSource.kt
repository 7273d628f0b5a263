/*
 * Posts for the home screen content, with the screen name fixed in the path.
 */
package com.garbelio.services.homescreen

import retrofit2.Response
import retrofit2.http.POST

interface IHomeScreenRemoteDataSource {
    @POST("rest/model/sdg/content/screen/ScreenActor/getScreen?name=home")
    suspend fun getContent(): Response<HomeScreenDTO>
}
