/*
 * Declares a Retrofit call that fetches a RemoteConfiguration from a full URL given at call time,
 * because @GET has no path, and sends an Application header.
 */
package com.melrevia.configuration.service

import com.melrevia.configuration.model.RemoteConfiguration

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface ConfigurationService {
    @GET
    suspend fun getLatestConfiguration(
            @Url url : String,
            @Header("Application") application : String) : Response<RemoteConfiguration>
}
