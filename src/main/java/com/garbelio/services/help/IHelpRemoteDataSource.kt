/*
 * Fetches the help sections with a GET to a full address given on each call, returned in
 * Retrofit's raw Response.
 */
package com.garbelio.services.help

import com.garbelio.services.help.model.HelpSectionDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface IHelpRemoteDataSource {
    /** The help sections at the configuration's help content address. */
    @GET
    suspend fun getHelpContent(@Url url: String): Response<List<HelpSectionDTO>>
}
