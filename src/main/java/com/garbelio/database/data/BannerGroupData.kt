package com.garbelio.database.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A group of home banners; its banners are linked through BannerGroupCrossRef.
 */
@Entity(tableName = "banner_group")
data class BannerGroupData(
    @PrimaryKey val gId: String = "",
    val name: String = ""
)
