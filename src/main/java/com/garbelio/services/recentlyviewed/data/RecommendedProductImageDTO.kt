/*
 * Wraps a product image's URL, which defaults to an empty string when none is given.
 */
package com.garbelio.services.recentlyviewed.data

data class RecommendedProductImageDTO (val imageUrl: String = "")
