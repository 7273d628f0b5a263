/*
 * Home screen content made of recommendation product groups and banner groups, both empty by
 * default.
 */
package com.garbelio.domain.model.home

import com.garbelio.domain.model.banners.BannerGroup
import com.garbelio.domain.model.product.ProductGroup

data class HomeScreenModel(
    val recommendations: List<ProductGroup> = listOf(),
    val bannerGroups: List<BannerGroup> = listOf()
)
