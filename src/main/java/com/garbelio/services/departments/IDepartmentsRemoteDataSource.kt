/*
 * Declares the departments call as a POST with no body, whose DepartmentsResponseDTO reply comes
 * in Retrofit's raw Response.
 */
package com.garbelio.services.departments

import com.garbelio.services.departments.model.DepartmentsResponseDTO
import retrofit2.Response
import retrofit2.http.POST

interface IDepartmentsRemoteDataSource {
    @POST("rest/bean/sdg/content/departments/rest/ExternalRESTGetDepartmentsService/getDepartments")
    suspend fun getDepartments(): Response<DepartmentsResponseDTO>
}
