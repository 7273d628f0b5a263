/*
 * Retrofit endpoint that fetches all departments with a bodiless POST and returns the raw Response
 * for status checks.
 */
package com.melrevia.shop.service

import retrofit2.Response
import retrofit2.http.POST

interface DepartmentsService {

    @POST("rest/bean/sdg/content/departments/rest/ExternalRESTGetDepartmentsService/getDepartments")
    suspend fun getDepartments(): Response<DepartmentsResponse>
}
