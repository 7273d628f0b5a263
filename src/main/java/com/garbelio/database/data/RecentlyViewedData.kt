package com.garbelio.database.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A product the user viewed, and when.
 */
@Entity(tableName = "recently_viewed")
data class RecentlyViewedData(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val user: String = "",
    val timestamp: Long = 0,
    val productId: String = ""
)
