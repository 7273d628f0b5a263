/*
 * Mirrors the home screen reply as data and attributes wrappers around banner groups and product
 * groups. bannerGroups and productGroups reach straight into those two lists.
 */
package com.garbelio.services.homescreen

import com.garbelio.services.currency.PriceDTO

/**
 * The home screen: its banner groups and its product recommendation groups.
 */
class HomeScreenDTO(val data: Data) {
    /**
     * attributes has no default, so every Data needs one.
     */
    class Data(val type: String = "", val attributes: Attributes)

    class Attributes(
        val screenName: String = "",
        val bannerHolders: List<BannerGroupDTO> = emptyList(),
        val productSuggestions: List<ProductsGroupDTO> = emptyList()
    )

    /**
     * Read through data.attributes on every access; nothing is cached here.
     */
    val bannerGroups: List<BannerGroupDTO>
        get() = data.attributes.bannerHolders

    val productGroups: List<ProductsGroupDTO>
        get() = data.attributes.productSuggestions
}

class BannerGroupDTO(val id: String = "", val attributes: Attributes) {
    class Attributes(val name: String = "", val banners: List<BannerDTO> = emptyList())
}

/**
 * One banner, whose image, video and link addresses and texts all default to empty strings.
 */
class BannerDTO(val id: String = "", val attributes: Attributes) {
    class Attributes(
        val tracking: String = "",
        val imageUrl: String = "",
        val videoUrl: String = "",
        val linkUrl: String = "",
        val title: String = "",
        val subtitle: String = "",
        val copy: String = ""
    )
}

class ProductsGroupDTO(val id: String = "", val attributes: Attributes) {
    class Attributes(val name: String = "", val products: List<ProductSummaryDTO> = emptyList())
}

class ProductSummaryDTO(val id: String = "", val attributes: Attributes) {
    /**
     * price is null by default, unlike the string fields, which default to empty.
     */
    class Attributes(
        val clickUrl: String = "",
        val brand: String = "",
        val description: String = "",
        val price: PriceDTO? = null,
        val imageUrl: String = "",
        val linkUrl: String = ""
    )
}
