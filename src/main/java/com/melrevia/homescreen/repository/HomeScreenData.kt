/*
 * Holds the home screen's product recommendation groups and banner groups, both empty by default.
 */
package com.melrevia.homescreen.repository

import com.melrevia.homescreen.model.banners.BannerGroup
import com.melrevia.homescreen.model.products.ProductGroup

data class HomeScreenData(
    val recommendations: List<ProductGroup> = emptyList(),
    val bannerGroups: List<BannerGroup> = emptyList()
)
