package com.garbelio.database.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A home banner; a later insert with the same bId replaces the row.
 */
@Entity(tableName = "banner_content")
data class BannerContentData(
    @PrimaryKey val bId: String = "",
    val tracking: String = "",
    val imageUrl: String = "",
    val videoUrl: String = "",
    val linkUrl: String = "",
    val title: String = "",
    val subtitle: String = "",
    val copy: String = ""
)
