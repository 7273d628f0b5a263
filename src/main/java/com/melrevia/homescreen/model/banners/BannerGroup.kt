/*
 * Room row for a named banner group, keyed by gId.
 */
package com.melrevia.homescreen.model.banners

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class BannerGroup(
    @PrimaryKey val gId: String,
    val name: String
) {
    /**
     * Not a column: this list stays empty unless code assigns it.
     */
    @Ignore
    var banners = emptyList<BannerContent>()
}
