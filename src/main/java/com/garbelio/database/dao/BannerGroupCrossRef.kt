package com.garbelio.database.dao

import androidx.room.Entity

/**
 * Links a banner to a group; orderIndex is the banner's place in the group.
 */
@Entity(tableName = "banner_group_ref", primaryKeys = ["gId", "bId"])
data class BannerGroupCrossRef(
    val gId: String,
    val bId: String,
    val orderIndex: Int
)
