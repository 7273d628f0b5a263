/*
 * Wraps data with a load state. Loading and Error may still carry earlier data, and only Error
 * sets the throwable.
 */
package com.melrevia.utils.networking

/**
 * Functional model used to represent resources availability.
 */
sealed class Resource<T>(val data: T?, val error: Throwable?) {

    class Success<T>(data: T?) :
        Resource<T>(data, null)

    class Loading<T>(data: T? = null) :
        Resource<T>(data, null)

    class Error<T>(error: Throwable?, data: T? = null) :
        Resource<T>(data, error)

    override fun toString(): String {
        return "${javaClass.simpleName} $data"
    }
}
