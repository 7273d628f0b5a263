/*
 * Holds a product's brand and title, each defaulting to an empty string when omitted.
 */
package com.garbelio.services.recentlyviewed.data

data class RecommendedProductNameDTO(val brand: String = "", val title: String = "")
