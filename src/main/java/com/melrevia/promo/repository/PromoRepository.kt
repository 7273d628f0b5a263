/*
 * Fetches the current promotion through the service on the IO dispatcher and caches the response
 * data in memory. Both flows are cold and read the cache only when collected, so the fetch runs on
 * the first collection or after clearCache. A failed fetch leaves the cache null and the flows
 * emit null.
 */
package com.melrevia.promo.repository

import com.melrevia.promo.model.PromoPrompt
import com.melrevia.promo.model.PromoSummary
import com.melrevia.promo.service.IPromoService
import com.melrevia.promo.service.PromoResponseData
import com.melrevia.utils.CrashReporting
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

@Singleton
class PromoRepository @Inject constructor(
    private val promoService: IPromoService
) : IPromoRepository {
    /**
     * Shared by both flows; null means either not fetched yet or the last fetch failed.
     */
    private var promotion: PromoResponseData? = null

    override fun clearCache() {
        promotion = null
    }

    override fun getPromotionPromptData(): Flow<PromoPrompt?> = flow {
        if (promotion == null) getPromotion()
        val prompt = promotion?.prompt
        // Copies the summary's expiry onto the cached prompt object itself, so the emitted prompt
        // carries it.
        prompt?.expires = promotion?.promotion?.expires
        emit(promotion?.prompt)
    }

    override fun getPromotionData(): Flow<PromoSummary?> = flow {
        if (promotion == null) getPromotion()
        emit(promotion?.promotion)
    }

    /**
     * Blocking execute is moved onto the IO dispatcher. Non-success responses are logged and yield
     * null.
     */
    suspend fun getPromotion() {
        promotion = try {
            withContext(Dispatchers.IO) {
                val response = promoService.getCurrentPromo().execute()
                if (response.isSuccessful) {
                    response.body()?.data
                } else {
                    CrashReporting.logException(Exception(response.errorBody().toString()))
                    null
                }
            }
        } catch (ex: Exception) {
            // Exceptions are swallowed, so the next collection retries the fetch.
            null
        }
    }
}
