/*
 * Describes one recommendation placement and its recommended products; each field defaults to an
 * empty string or an empty list.
 */
package com.garbelio.services.recentlyviewed.data

data class RecommendationPlacementDTO(
    val recommendationId: String = "",
    val recommendationPageName: String = "",
    val recommendationMessage: String = "",
    val recommendationType: String = "",
    val recommendedProducts: List<RecommendedProductDTO> = listOf()
)
