/*
 * Declares the continue-browsing table's operations: insert or replace one entry, watch the newest
 * entries as a Flow, and delete every entry.
 */
package com.garbelio.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garbelio.database.data.ContinueBrowsingData
import kotlinx.coroutines.flow.Flow

/**
 * The categories the user browsed, newest first.
 */
@Dao
interface IContinueBrowsingLocalDataSource {
    /** A category already in the list is replaced, which moves it to the front. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: ContinueBrowsingData)

    /**
     * The Flow emits again whenever the table changes; with limit 3 and rows at lastVisited 10,
     * 20, 30 and 40, it yields the rows at 40, 30 and 20.
     */
    @Query("SELECT * FROM continue_browsing ORDER BY lastVisited DESC LIMIT :limit")
    fun getLatest(limit: Int): Flow<List<ContinueBrowsingData>>

    @Query("DELETE FROM continue_browsing")
    fun deleteAll()
}
