/*
 * Join row pairing a group with a banner, plus the banner's position.
 */
package com.melrevia.homescreen.model.banners

import androidx.room.Entity

@Entity(primaryKeys = ["gId", "bId"])
data class BannerGroupCrossRef(
    val gId: String,
    val bId: String,
    val orderIndex: Int
)
