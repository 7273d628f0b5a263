package com.garbelio.database.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A category the user browsed, keyed by its url, so browsing it again moves it to the front.
 */
@Entity(tableName = "continue_browsing")
data class ContinueBrowsingData(
    @PrimaryKey val url: String = "",
    val dimension: String = "",
    val name: String = "",
    val count: Int = 0,
    val showCount: Boolean = false,
    val deptName: String = "",
    val lastVisited: Long = 0
)
