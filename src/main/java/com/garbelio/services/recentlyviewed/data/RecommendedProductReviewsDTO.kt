/*
 * Carries review data as a text star value and an integer count, defaulting to empty and zero.
 */
package com.garbelio.services.recentlyviewed.data

data class RecommendedProductReviewsDTO(
    val stars: String = "",
    val number: Int = 0
)
