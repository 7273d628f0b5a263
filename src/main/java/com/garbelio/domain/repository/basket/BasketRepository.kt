/*
 * Keeps the basket count in a StateFlow that updateCount sets directly and startOrResumeSession
 * refreshes from the service.
 */
package com.garbelio.domain.repository.basket

import com.garbelio.domain.repository.session.IBasketRepository
import com.garbelio.platform.model.IUserLocalDataSource
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.basket.IBasketCountRemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * One instance per component, so every reader shares this count.
 */
@Singleton
class BasketRepository @Inject constructor(
    private val service: IBasketCountRemoteDataSource,
    userData: IUserLocalDataSource
) : IBasketRepository {

    /**
     * Zero until the first update or the first successful count reply.
     */
    private val basketCount = MutableStateFlow(0)
    override val count: StateFlow<Int> = basketCount.asStateFlow()

    override fun updateCount(newCount: Int) {
        basketCount.value = newCount
    }

    /**
     * The backend keeps the basket in its session: asking for the count starts the session when
     * there is none. Returns whether the backend answered.
     */
    override suspend fun startOrResumeSession(): Boolean = try {
        val response = service.getBasketCount()
        // A missing body leaves the count unchanged, while the result still follows the HTTP
        // status.
        response.body()?.let { updateCount(it.count) }
        response.isSuccessful
    } catch (e: Exception) {
        logError(logTag(), "Basket session failed", e)
        false
    }
}
