/*
 * Pairs a promotion prompt with its summary, both nullable and defaulting to null.
 */
package com.melrevia.promo.service

import com.melrevia.promo.model.PromoPrompt
import com.melrevia.promo.model.PromoSummary

data class PromoResponseData(
    val prompt: PromoPrompt? = null,
    val promotion: PromoSummary? = null
)
