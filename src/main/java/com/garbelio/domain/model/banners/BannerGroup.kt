/*
 * A named group of home banners, keyed by gId; empty by default.
 */
package com.garbelio.domain.model.banners

data class BannerGroup(
    val gId: String,
    val name: String,
    val banners: List<BannerContent> = emptyList()
)
