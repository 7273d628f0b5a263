/*
 * Exposes the basket count as a StateFlow, which hands a new collector the current value at once
 * and then only changed values.
 */
package com.garbelio.domain.repository.session

import kotlinx.coroutines.flow.StateFlow

/**
 * The number of items in the basket of the current backend session.
 */
interface IBasketRepository {
    val count: StateFlow<Int>

    fun updateCount(newCount: Int)

    /** Starts a backend session, or resumes the current one, and refreshes the count. */
    suspend fun startOrResumeSession(): Boolean
}
