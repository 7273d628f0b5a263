package com.melrevia.homescreen.repository

import com.melrevia.homescreen.model.banners.BannerContent
import com.melrevia.homescreen.model.banners.BannerGroup
import com.melrevia.homescreen.model.products.Price
import com.melrevia.homescreen.model.products.ProductGroup
import com.melrevia.homescreen.model.products.ProductSummary
import com.melrevia.homescreen.service.model.BannerEntity
import com.melrevia.homescreen.service.model.BannerGroupEntity
import com.melrevia.homescreen.service.model.ProductSummaryEntity
import com.melrevia.homescreen.service.model.ProductsGroupEntity

/**
 * Keeps only id and name; the group's product list is not carried over.
 */
fun ProductsGroupEntity.mapToData() =
    ProductGroup(gId = id, name = attributes.name)

/**
 * Price stays null when the entity has none, so callers must handle a missing price.
 */
fun ProductSummaryEntity.mapToData() =
    ProductSummary(
        pId = id,
        clickUrl = attributes.clickUrl,
        brand = attributes.brand,
        description = attributes.description,
        price = attributes.price?.mapToData(),
        imageUrl = attributes.imageUrl,
        linkUrl = attributes.linkUrl
    )

fun ProductSummaryEntity.Attributes.PriceEntity.mapToData() =
    Price(
        wasPrice = wasPrice,
        wasPriceTo = wasPriceTo,
        price = price,
        priceTo = priceTo
    )

/**
 * Only id and name are mapped; the nested banner list is dropped here.
 */
fun BannerGroupEntity.mapToData() = BannerGroup(
    gId = id,
    name = attributes.name
)

/**
 * Every attribute defaults to an empty string, so a missing field maps to "" rather than null.
 */
fun BannerEntity.mapToData() = BannerContent(
    bId = id,
    tracking = attributes.tracking,
    imageUrl = attributes.imageUrl,
    videoUrl = attributes.videoUrl,
    linkUrl = attributes.linkUrl,
    title = attributes.title,
    subtitle = attributes.subtitle,
    // Collapse escaped double backslashes into single ones
    copy = attributes.copy.replace("\\\\", "\\")
)
