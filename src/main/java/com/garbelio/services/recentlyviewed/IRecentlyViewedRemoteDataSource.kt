/*
 * Declares a Retrofit call that posts, with no body, to fetch home page recommendations as a
 * RecentlyViewedDTO.
 */
package com.garbelio.services.recentlyviewed

import com.garbelio.services.recentlyviewed.data.RecentlyViewedDTO

import retrofit2.Response
import retrofit2.http.POST

interface IRecentlyViewedRemoteDataSource {

    @POST("getrecommendations?placementType=home_page.recs_A")
    suspend fun getContent(): Response<RecentlyViewedDTO>
}
