/*
 * Carries a failed call's cause, which may be null.
 */
package com.melrevia.utils.networking

data class ApiErrorResponse<T>(val error: Throwable?) : ApiResponse<T>()
