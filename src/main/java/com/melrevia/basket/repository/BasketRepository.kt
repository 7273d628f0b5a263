/*
 * Caches the basket count in user preferences and mirrors it into LiveData. Construction posts the
 * stored value, so observers see the last known count before any network call. refreshCount
 * replaces it only when the service returns a body, and every write goes through updateCount.
 */
package com.melrevia.basket.repository

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.melrevia.basket.service.BasketService
import com.melrevia.injection.qualifier.UserPreferences
import com.melrevia.utils.SharedPreferencesDelegate
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BasketRepository @Inject constructor(
    private val service: BasketService,
    @UserPreferences userPrefs: SharedPreferences
) : IBasketRepository {

    private val count = MutableLiveData<Int>()
    private var storedCount: Int by SharedPreferencesDelegate(userPrefs, KEY_BASKET, 0)

    init {
        updateCount(storedCount)
    }

    override fun getCount(): MutableLiveData<Int> {
        return count
    }

    override suspend fun refreshCount() {
        try {
            val response = service.getBasketCount()
            response.body()
                ?.let { updateCount(it.count) }
        } catch (e: Exception) {
            // on failure the stored count is kept
        }
    }

    override fun updateCount(newCount: Int) {
        storedCount = newCount
        // postValue hands the value to the main thread, so this can run on the refresh coroutine's
        // thread.
        count.postValue(storedCount)
    }

    companion object {
        const val KEY_BASKET = "KEY_BASKET"
    }
}
