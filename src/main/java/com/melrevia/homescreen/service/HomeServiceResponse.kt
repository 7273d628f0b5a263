/*
 * Models the response envelope of data, type and attributes; banners and suggestions are getters
 * reading through data.attributes on each access.
 */
package com.melrevia.homescreen.service

import com.melrevia.homescreen.service.model.BannerGroupEntity
import com.melrevia.homescreen.service.model.ProductsGroupEntity

class HomeServiceResponse(val data: HomeScreenData) {
    class HomeScreenData(val type: String = "", val attributes: HomeScreenEntity)

    val banners: List<BannerGroupEntity>
        get() = data.attributes.bannerHolders
    val suggestions: List<ProductsGroupEntity>
        get() = data.attributes.productSuggestions
}
