/*
 * The implementation stamps each insert with the current time and caps reads at ten items.
 */
package com.garbelio.domain.repository.departments

import com.garbelio.domain.model.departments.ContinueBrowsingItem
import kotlinx.coroutines.flow.Flow

interface IContinueBrowsingRepository {
    suspend fun insert(item: ContinueBrowsingItem)

    /** The latest browsed categories, newest first. */
    fun getContinueBrowsingList(): Flow<List<ContinueBrowsingItem>>

    suspend fun deleteAll()
}
