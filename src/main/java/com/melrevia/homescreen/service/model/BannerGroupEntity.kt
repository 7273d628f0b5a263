/*
 * Describes a banner group from the service: an id, plus attributes holding a name and its
 * banners.
 */
package com.melrevia.homescreen.service.model

class BannerGroupEntity(
    val id: String,
    val attributes: com.melrevia.homescreen.service.model.BannerGroupEntity.Attributes
) {
    class Attributes(
        val name: String,
        val banners: List<com.melrevia.homescreen.service.model.BannerEntity>
    )
}
