/*
 * Exposes the current promotion summary and prompt as nullable flows, plus a way to drop cached
 * data.
 */
package com.melrevia.promo.repository

import com.melrevia.promo.model.PromoPrompt
import com.melrevia.promo.model.PromoSummary
import kotlinx.coroutines.flow.Flow

interface IPromoRepository {
    fun getPromotionData(): Flow<PromoSummary?>
    fun getPromotionPromptData(): Flow<PromoPrompt?>
    fun clearCache()
}
