/*
 * Wraps one stock status string, empty by default, so construction needs no arguments.
 */
package com.garbelio.services.recentlyviewed.data

data class RecommendedProductStockDTO(
    val status: String = ""
)
