/*
 * Turns a Retrofit response or a thrown error into one of three results: empty, error, or success
 * with the body and its "link" header.
 */
package com.melrevia.utils.networking

import com.melrevia.utils.ServiceException
import com.melrevia.webservice.BaseResponse
import retrofit2.Response

/**
 * Common class used by API responses.
 * @param <T> the type of the response object
 */
@Suppress("unused") // T is used in extending classes
sealed class ApiResponse<T> {
    companion object {
        fun <T> create(error: Throwable): ApiErrorResponse<T> {
            return ApiErrorResponse(
                error
            )
        }

        fun <T> create(response: Response<T>): ApiResponse<T> {
            return if (response.isSuccessful) {
                val body = response.body()
                // A null body or any 204 reply becomes empty, so success is only built with a
                // non-null body.
                if (body == null || response.code() == 204) {
                    ApiEmptyResponse()
                } else {
                    // A BaseResponse body with a non-empty errorCode counts as an error even
                    // though HTTP succeeded; other body types skip this check.
                    val responseBody = body as? BaseResponse
                    if (responseBody != null && responseBody.errorCode.isNotEmpty()) {
                        ApiErrorResponse(ServiceException(responseBody))
                    } else {
                        ApiSuccessResponse(
                            body,
                            response.headers()["link"]
                        )
                    }
                }
            } else {
                // Non-2xx replies keep only the HTTP status message, not the error body.
                ApiErrorResponse(Error(response.message()))
            }
        }
    }
}
