/*
 * Room query result that embeds one BannerGroup row and loads its banners through the join table.
 */
package com.melrevia.homescreen.model.banners

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

class BannerGroupWithProducts {
    @Embedded
    lateinit var group: BannerGroup

    /**
     * Room matches gId in BannerGroupCrossRef rows, then loads the BannerContent rows whose bId
     * those rows hold.
     */
    @Relation(
        parentColumn = "gId",
        entityColumn = "bId",
        associateBy = Junction(BannerGroupCrossRef::class)
    )
    lateinit var banners: List<BannerContent>
}
