/*
 * Carries a recommended product's price figures as eleven strings plus one boolean flag.
 */
package com.garbelio.services.recentlyviewed.data

/**
 * Every parameter has a default (empty string or false), so it can be built with no arguments;
 * data-class equality compares all twelve fields.
 */
data class RecommendedProductPriceDTO(
    val wasFrom: String = "",
    val wasTo: String = "",
    val nowFrom: String = "",
    val nowTo: String = "",
    val savePrice: String = "",
    val saveUptoPrice: String = "",
    val lowestWeeklyPrice: String = "",
    val prfValue: String = "",
    val exPrfFrom: String = "",
    val exPrfTo: String = "",
    val currency: String = "",
    val exclude24HrInd: Boolean = false
)
