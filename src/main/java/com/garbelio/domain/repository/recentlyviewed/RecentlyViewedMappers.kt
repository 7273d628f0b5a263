/*
 * Converts recently-viewed service DTOs into domain models. It keeps only the first recommendation
 * placement, and each product becomes a ProductCardData whose price strings are parsed into
 * floats.
 */
package com.garbelio.domain.repository.recentlyviewed

import com.garbelio.domain.model.product.Price
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.recentlyViewed.RecentlyViewedContent
import com.garbelio.services.recentlyviewed.data.RecentlyViewedDTO
import com.garbelio.services.recentlyviewed.data.RecommendedProductPriceDTO

fun RecentlyViewedDTO.mapToEntity(): RecentlyViewedContent {

    // first() throws NoSuchElementException when recommendationPlacements is empty, and any later
    // placements are ignored.
    return with(recommendationPlacements.first()){
        RecentlyViewedContent(
            placementTitle = recommendationMessage,
            productList = recommendedProducts.map { item ->
                ProductCardData(
                    id = item.repositoryId,
                    price = item.price.mapToEntity(),
                    imageUrl = item.image.imageUrl,
                    title = item.name.brand,
                    description = item.name.title
                )
            }
        )
    }
}

/**
 * Each empty string becomes 0f, so "12.50" gives 12.5f and "" gives 0f. A non-empty value that is
 * not a number makes toFloat throw NumberFormatException.
 */
fun RecommendedProductPriceDTO.mapToEntity(): Price {
    return Price(
        wasPrice = if (wasFrom.isNotEmpty()) wasFrom.toFloat() else 0.toFloat(),
        wasPriceTo = if (wasTo.isNotEmpty()) wasTo.toFloat() else 0.toFloat(),
        price = if (nowFrom.isNotEmpty()) nowFrom.toFloat() else 0.toFloat(),
        priceTo = if (nowTo.isNotEmpty()) nowTo.toFloat() else 0.toFloat()
    )
}
