/*
 * Turns a Retrofit Response or a Throwable into one of three subclasses that callers match with
 * when.
 */
package com.garbelio.domain.repository

import com.garbelio.data.internalconfig.IRemoteError
import com.garbelio.domain.ServiceException
import retrofit2.Response

/**
 * A service call's outcome: a body, no body, or an error.
 */
sealed class ApiResponse<T> {
    companion object {
        fun <T> create(error: Throwable): ApiErrorResponse<T> = ApiErrorResponse(error)

        /**
         * A successful reply whose body reports an error (see IRemoteError) is an error too.
         */
        fun <T> create(response: Response<T>): ApiResponse<T> {
            return if (response.isSuccessful) {
                val body = response.body()
                when {
                    // Checked first, so a 204 or an empty body is empty even when its type
                    // implements IRemoteError.
                    body == null || response.code() == 204 -> ApiEmptyResponse()
                    body is IRemoteError && body.hasError -> ApiErrorResponse(ServiceException(body))
                    else -> ApiSuccessResponse(body)
                }
            } else {
                // Non-2xx replies become an Error built from the code and message, such as 500
                // Internal Server Error.
                ApiErrorResponse(Error("${response.code()} ${response.message()}"))
            }
        }
    }
}

class ApiEmptyResponse<T> : ApiResponse<T>()

data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()

/**
 * error is nullable, so matchers must allow a null cause.
 */
data class ApiErrorResponse<T>(val error: Throwable?) : ApiResponse<T>()
