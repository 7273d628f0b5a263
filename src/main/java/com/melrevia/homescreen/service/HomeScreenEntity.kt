/*
 * Carries the screen name plus the raw banner holder groups and product suggestion groups from the
 * home screen response.
 */
package com.melrevia.homescreen.service

import com.melrevia.homescreen.service.model.BannerGroupEntity
import com.melrevia.homescreen.service.model.ProductsGroupEntity

class HomeScreenEntity(val screenName: String,
                       val bannerHolders: List<BannerGroupEntity>,
                       val productSuggestions: List<ProductsGroupEntity>)
