/*
 * Launches a count refresh in the caller's scope and returns the repository's LiveData at once,
 * without waiting, so later counts arrive through that LiveData.
 */
package com.melrevia.basket.usecase

import androidx.lifecycle.LiveData
import com.melrevia.OpenClassOnDebug
import com.melrevia.basket.repository.IBasketRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OpenClassOnDebug
class BasketCountUseCase @Inject constructor(private val repository: IBasketRepository) {
    fun execute(scope: CoroutineScope): LiveData<Int> {
        scope.launch { repository.refreshCount() }
        return repository.getCount()
    }
}
