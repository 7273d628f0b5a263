/*
 * Converts home-screen banner payloads into stored rows and stored rows into domain banner groups.
 * A group's banners are reordered by a separate id-to-position map supplied by the caller. Banner
 * copy is unescaped on the way in and again on the way out.
 */
package com.garbelio.domain.repository.homescreen

import com.garbelio.database.dao.BannerGroupRelationship
import com.garbelio.database.data.BannerContentData
import com.garbelio.database.data.BannerGroupData
import com.garbelio.domain.model.banners.BannerContent
import com.garbelio.domain.model.banners.BannerGroup
import com.garbelio.services.homescreen.BannerDTO
import com.garbelio.services.homescreen.BannerGroupDTO

internal fun BannerGroupDTO.mapToData(): BannerGroupData {
    return BannerGroupData(gId = id, name = attributes.name)
}

/**
 * Sorting is stable and a null key sorts before any number, so banners missing from orderRef come
 * first in their stored order. For example, orderRef {a=2, b=0} with banners [a, b, c] gives [c,
 * b, a].
 */
internal fun BannerGroupRelationship.mapToEntity(orderRef: Map<String, Int>): BannerGroup {
    return BannerGroup(
        gId = group.gId,
        name = group.name,
        banners = banners
            .sortedBy { orderRef[it.bId] }
            .map { it.mapToEntity() }
    )
}

/**
 * These two mappers collapse doubled backslashes in the banner copy
 * into single ones.
 */
internal fun BannerDTO.mapToData(): BannerContentData {
    // The replace is literal, not a regex: two backslash characters in the incoming copy become
    // one, and a lone backslash is kept as it is.
    return BannerContentData(
        bId = id,
        tracking = attributes.tracking,
        imageUrl = attributes.imageUrl,
        videoUrl = attributes.videoUrl,
        linkUrl = attributes.linkUrl,
        title = attributes.title,
        subtitle = attributes.subtitle,
        copy = attributes.copy.replace("\\\\", "\\")
    )
}
/**
 * The same literal replace runs on stored copy, so any doubled backslashes left in the database
 * are collapsed when read.
 */
internal fun BannerContentData.mapToEntity(): BannerContent {
    return BannerContent(
        id = bId,
        tracking = tracking,
        imageUrl = imageUrl,
        videoUrl = videoUrl,
        linkUrl = linkUrl,
        title = title,
        subtitle = subtitle,
        copy = copy.replace("\\\\", "\\")
    )
}
