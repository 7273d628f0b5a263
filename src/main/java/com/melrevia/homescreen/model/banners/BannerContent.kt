/*
 * Room row for one banner, keyed by bId; every column defaults to an empty string.
 */
package com.melrevia.homescreen.model.banners

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BannerContent(
    @PrimaryKey var bId: String = "",
    var tracking: String = "",
    var imageUrl: String = "",
    var videoUrl: String = "",
    var linkUrl: String = "",
    var title: String = "",
    var subtitle: String = "",
    var copy: String = ""
)
