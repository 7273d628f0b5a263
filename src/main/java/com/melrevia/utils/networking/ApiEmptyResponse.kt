/*
 * Marks a successful call that returned no body or a 204 status.
 */
package com.melrevia.utils.networking

class ApiEmptyResponse<T> : ApiResponse<T>()
