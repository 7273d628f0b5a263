/*
 * Maps the JSON "recommendations" array onto a list of recommendation placements.
 */
package com.garbelio.services.recentlyviewed.data

import com.squareup.moshi.Json

data class RecentlyViewedDTO(
    @Json(name = "recommendations") val recommendationPlacements: List<RecommendationPlacementDTO>
)
