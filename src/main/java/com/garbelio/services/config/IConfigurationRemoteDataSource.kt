/*
 * Fetches configuration with a GET to a full address given on each call, naming the app in the
 * Application header. The raw Response is returned.
 */
package com.garbelio.services.config

import com.garbelio.services.config.model.RemoteConfigurationDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface IConfigurationRemoteDataSource {
    /** The configuration server's latest configuration for the app named by apiKey. */
    @GET
    suspend fun getLatestConfiguration(
        @Url url: String,
        @Header("Application") apiKey: String
    ): Response<RemoteConfigurationDTO>
}
