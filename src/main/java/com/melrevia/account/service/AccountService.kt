/*
 * Declares the account endpoints as suspending Retrofit POSTs, each taking a string map body and
 * returning Response<AccountResponse>. Because the reply is wrapped in Response, an HTTP error
 * status does not throw; callers must check the response's success themselves. The four sign-in
 * calls differ only in path.
 */
package com.melrevia.account.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Account Service interface
 */
interface AccountService {
    /**
     * The sensor header is non-nullable on the four sign-in calls, so a value must always be
     * supplied.
     */
    @POST("rest/bean/sdg/rest/ExternalRESTLoginService/authenticate")
    suspend fun standardSignIn(@Body body: Map<String, String>, @Header("X-acf-sensor-data") sensor: String): Response<AccountResponse>

    @POST("rest/bean/sdg/rest/ExternalRESTLoginService/authenticateWithDateOfBirth")
    suspend fun dobSignIn(@Body body: Map<String, String>, @Header("X-acf-sensor-data") sensor: String): Response<AccountResponse>

    @POST("rest/bean/sdg/rest/ExternalRESTLoginService/authenticateWithProfileId")
    suspend fun profileSignIn(@Body body: Map<String, String>, @Header("X-acf-sensor-data") sensor: String): Response<AccountResponse>

    @POST("rest/bean/sdg/rest/ExternalRESTLoginService/loginWithToken")
    suspend fun tokenSignIn(@Body body: Map<String, String>, @Header("X-acf-sensor-data") sensor: String): Response<AccountResponse>

    /**
     * Here the sensor header is nullable, and Retrofit leaves out a header whose value is null.
     */
    @POST("rest/bean/sdg/rest/ExternalRESTIsLoggedInService/isSecureLoggedIn")
    suspend fun isSignedIn(@Body body: Map<String, String>, @Header("X-acf-sensor-data") sensor: String?): Response<AccountResponse>

    /**
     * Sign-out is the only call that sends no sensor header.
     */
    @POST("rest/bean/sdg/rest/ExternalRESTLogoutService/logout")
    suspend fun signOut(@Body body: Map<String, String>): Response<AccountResponse>
}
