/*
 * Carries one recommended product as an immutable record, nesting name, price, reviews, stock and
 * image records beside its identifier, links, description and saved-for-later flag.
 */
package com.garbelio.services.recentlyviewed.data

/**
 * Every parameter has a default, so a no-argument instance can be built; reviews alone may be
 * null, yet it defaults to an empty record rather than null.
 */
data class RecommendedProductDTO(val repositoryId: String = "",
                                 val url: String = "",
                                 val clickUrl: String = "",
                                 val description: String = "",
                                 val name: RecommendedProductNameDTO = RecommendedProductNameDTO(),
                                 val price: RecommendedProductPriceDTO = RecommendedProductPriceDTO(),
                                 val reviews: RecommendedProductReviewsDTO? = RecommendedProductReviewsDTO(),
                                 val stock: RecommendedProductStockDTO = RecommendedProductStockDTO(),
                                 val image: RecommendedProductImageDTO = RecommendedProductImageDTO(),
                                 val savedForLater: Boolean = false)
