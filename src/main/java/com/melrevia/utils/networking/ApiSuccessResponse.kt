package com.melrevia.utils.networking

/**
 * A successful call with a body; [link] is the response's "link" header, if any.
 */
data class ApiSuccessResponse<T>(val body: T, val link: String?) : ApiResponse<T>()
