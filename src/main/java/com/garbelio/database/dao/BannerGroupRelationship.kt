/*
 * Holds one banner group row and the banners linked to it; banners are loaded by matching the
 * group's gId and each banner's bId through BannerGroupCrossRef rows.
 */
package com.garbelio.database.dao

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.garbelio.database.data.BannerContentData
import com.garbelio.database.data.BannerGroupData

/**
 * A banner group with its banners, joined through banner_group_ref.
 */
class BannerGroupRelationship {
    @Embedded
    lateinit var group: BannerGroupData

    @Relation(
        parentColumn = "gId",
        entityColumn = "bId",
        associateBy = Junction(BannerGroupCrossRef::class)
    )
    lateinit var banners: List<BannerContentData>
}
