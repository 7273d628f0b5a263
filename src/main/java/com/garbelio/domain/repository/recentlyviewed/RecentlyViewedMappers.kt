package com.garbelio.domain.repository.recentlyviewed

import com.garbelio.domain.model.product.Price
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.recentlyViewed.RecentlyViewedContent
import com.garbelio.services.recentlyviewed.data.RecentlyViewedDTO
import com.garbelio.services.recentlyviewed.data.RecommendedProductPriceDTO

fun RecentlyViewedDTO.mapToEntity(): RecentlyViewedContent {

    // Only the first placement is mapped; an empty placement list throws NoSuchElementException.
    return with(recommendationPlacements.first()){
        RecentlyViewedContent(
            message = recommendationMessage,
            products = recommendedProducts.map { item ->
                ProductCardData(
                    url = item.url,
                    price = item.price.mapToEntity(),
                    image = item.image.imageUrl,
                    brand = item.name.brand,
                    title = item.name.title
                )
            }
        )
    }
}

/**
 * An empty string maps to 0f, but a non-empty string that is not a number throws
 * NumberFormatException from toFloat.
 */
fun RecommendedProductPriceDTO.mapToEntity(): Price {
    return Price(
        wasFrom = if (wasFrom.isNotEmpty()) wasFrom.toFloat() else 0.toFloat(),
        wasTo = if (wasTo.isNotEmpty()) wasTo.toFloat() else 0.toFloat(),
        nowFrom = if (nowFrom.isNotEmpty()) nowFrom.toFloat() else 0.toFloat(),
        nowTo = if (nowTo.isNotEmpty()) nowTo.toFloat() else 0.toFloat()
    )
}
