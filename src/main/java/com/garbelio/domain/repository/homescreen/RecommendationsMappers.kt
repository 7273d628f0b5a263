/*
 * Converts web recommendation results straight into domain models with no storage step. Each
 * product is mapped in list order, and an optional price is converted by this file's own DTO
 * mapper.
 */
package com.garbelio.domain.repository.homescreen

import com.garbelio.domain.analytics.ProductRecommendationsWeb
import com.garbelio.domain.analytics.ProductSummaryWeb
import com.garbelio.domain.model.product.Price
import com.garbelio.domain.model.product.ProductSummary
import com.garbelio.domain.model.recommendations.ProductRecommendations
import com.garbelio.services.currency.PriceDTO

/**
 * Applies the same zero-filling as the storage price mapper but builds the domain Price directly.
 */
internal fun PriceDTO.mapToEntity(): Price {
    return Price(
        wasPrice = wasPrice ?: 0f,
        wasPriceTo = wasPriceTo ?: 0f,
        price = price ?: 0f,
        priceTo = priceTo ?: 0f
    )
}

/**
 * url fills linkUrl, and a null price stays null.
 */
internal fun ProductSummaryWeb.mapToEntity(): ProductSummary {
    return ProductSummary(
        id = "",
        price = price?.mapToEntity(),
        clickUrl = clickUrl,
        linkUrl = url,
        imageUrl = imageUrl,
        brand = brand,
        description = description
    )
}
internal fun ProductRecommendationsWeb.mapToEntity(): ProductRecommendations {
    return ProductRecommendations(
        title = title,
        products = products.map { it.mapToEntity() }
    )
}
