/*
 * Retrofit declarations of the sign-in, signed-in check and sign-out endpoints. Each posts a
 * string map as the body and returns the raw Response, so callers read the status and the
 * AccountResponseDTO themselves. Every call except sign-out sends the sensor header.
 */
package com.garbelio.services.authentication

import com.garbelio.services.authentication.model.AccountResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Sign-in services; the body holds the arguments arg1..arg9 and the header the bot-protection
 * sensor data.
 */
interface IRemoteAuthentication {
    @POST("rest/bean/sdg/rest/ExternalRESTLoginService/authenticate")
    suspend fun standardSignIn(@Body body: Map<String, String>, @Header(SENSOR_HEADER) sensor: String): Response<AccountResponseDTO>

    @POST("rest/bean/sdg/rest/ExternalRESTLoginService/authenticateWithDateOfBirth")
    suspend fun dobSignIn(@Body body: Map<String, String>, @Header(SENSOR_HEADER) sensor: String): Response<AccountResponseDTO>

    @POST("rest/bean/sdg/rest/ExternalRESTLoginService/authenticateWithProfileId")
    suspend fun profileSignIn(@Body body: Map<String, String>, @Header(SENSOR_HEADER) sensor: String): Response<AccountResponseDTO>

    @POST("rest/bean/sdg/rest/ExternalRESTLoginService/loginWithToken")
    suspend fun tokenSignIn(@Body body: Map<String, String>, @Header(SENSOR_HEADER) sensor: String): Response<AccountResponseDTO>

    /**
     * The sensor value may be null here, and Retrofit leaves out a header whose value is null.
     */
    @POST("rest/bean/sdg/rest/ExternalRESTIsLoggedInService/isSecureLoggedIn")
    suspend fun isSignedIn(@Body body: Map<String, String>, @Header(SENSOR_HEADER) sensor: String?): Response<AccountResponseDTO>

    @POST("rest/bean/sdg/rest/ExternalRESTLogoutService/logout")
    suspend fun signOut(@Body body: Map<String, String>): Response<AccountResponseDTO>

    companion object {
        // Shared by every sensor-carrying call, so the header name is written once.
        const val SENSOR_HEADER = "X-acf-sensor-data"
    }
}
