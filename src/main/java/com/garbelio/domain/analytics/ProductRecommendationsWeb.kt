/*
 * Web-page recommendation payload types: a titled list of product summaries.
 */
package com.garbelio.domain.analytics

import com.garbelio.services.currency.PriceDTO

/**
 * The recommendations a web page reports: a title and its products.
 */
data class ProductRecommendationsWeb(
    val title: String = "",
    val products: List<ProductSummaryWeb> = listOf()
)

/**
 * price defaults to null, so a product without one can still be represented.
 */
data class ProductSummaryWeb(
    val clickUrl: String = "",
    val url: String = "",
    val imageUrl: String = "",
    val brand: String = "",
    val description: String = "",
    val price: PriceDTO? = null
)
