/*
 * Subclasses supply the database reads and writes and the network call; asFlow runs them in a
 * fixed order and wraps each outcome in a Resource state. The first database value is read once,
 * only to decide whether to fetch and to go with the second Loading. After that the database flow
 * is collected until it completes, so the returned flow lasts as long as the database flow does.
 */
package com.melrevia.utils.networking

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Serves [ResultType] from the local database and, when [shouldFetch] asks for it, refreshes it
 * from the network ([RequestType]) first: a successful response is saved and the database is read
 * again; a failed one is retried while [shouldRetry] allows, then [onFetchFailed] runs and the
 * database content is emitted with the error.
 */
abstract class NetworkBoundResource<ResultType, RequestType>(val tag: String) {

    fun asFlow(): Flow<Resource<ResultType>> = flow {
        emit(Resource.Loading())
        // A null flow, an empty flow and a read that throws all give null, so shouldFetch must
        // accept null.
        val cached = (loadFromDb() ?: emptyFlow()).let { db -> runCatching { db.first() }.getOrNull() }
        if (!shouldFetch(cached)) {
            emitAll(database().map { Resource.Success(it) })
            return@flow
        }
        emit(Resource.Loading(cached))
        while (true) {
            when (val response = networkRequest()) {
                is ApiSuccessResponse -> {
                    saveCallResult(response.body)
                    emitAll(database().map { Resource.Success(it) })
                    return@flow
                }
                is ApiEmptyResponse -> {
                    emitAll(database().map { Resource.Success(it) })
                    return@flow
                }
                is ApiErrorResponse -> {
                    Log.d(tag, "fetch failed: ${response.error}")
                    // A retry repeats the request at once. Any pause or limit has to come from
                    // shouldRetry, which may suspend.
                    if (shouldRetry(response)) continue
                    onFetchFailed()
                    emitAll(database().map { Resource.Error(response.error, it) })
                    return@flow
                }
            }
        }
    }

    /**
     * Calls loadFromDb afresh, so the flow emitted after a save is a new one.
     */
    private suspend fun database(): Flow<ResultType> = loadFromDb() ?: emptyFlow()

    abstract fun shouldFetch(data: ResultType?): Boolean

    abstract suspend fun loadFromDb(): Flow<ResultType>?

    abstract suspend fun saveCallResult(response: RequestType)

    abstract suspend fun networkRequest(): ApiResponse<RequestType>

    abstract suspend fun shouldRetry(response: ApiErrorResponse<RequestType>): Boolean

    open fun onFetchFailed() {}
}
