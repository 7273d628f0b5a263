/*
 * Exposes the current promotion prompt as LiveData that holds a promotion only while it passes the
 * time check, and null otherwise. The mediator merges the repository's prompt stream, which is
 * re-subscribed on each refresh, with the session status. An anonymous session clears the cache
 * and empties the prompt; any other status triggers a refresh.
 */
package com.melrevia.promo.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.melrevia.OpenClassOnDebug
import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.repository.SessionStatus
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.promo.model.PromoPrompt
import com.melrevia.promo.repository.IPromoRepository
import com.melrevia.utils.datetime.ISystemDateTime

import javax.inject.Inject

@OpenClassOnDebug
class PromoPromptViewModel @Inject constructor(
    private val coordinator: ICoordinator,
    val systemDateTime: ISystemDateTime,
    val promoRepository: IPromoRepository,
    val sessionRepository: SessionRepository) : ViewModel() {

    /**
     * Remembers the attached repository source so the next refresh can detach it before adding a
     * new one.
     */
    private var promoRequest: LiveData<PromoPrompt?>? = null
    val prompt = MediatorLiveData<PromoPrompt?>()

    init {
        forceUpdateData()

        prompt.addSource(sessionRepository.sessionStatus) {
            if (it is SessionStatus.Anonymous) {
                promoRepository.clearCache()
                prompt.postValue(null)

            } else {
                forceUpdateData()
            }
        }
    }

    // Replaces any previous promotion source so only the latest request feeds the prompt
    private fun forceUpdateData() {
        promoRequest?.let { prompt.removeSource(it) }
        val promoPromptLiveData = promoRepository.getPromotionPromptData().asLiveData()
        prompt.addSource(promoPromptLiveData) { promotion ->
            val isValid = when (promotion?.isPromotionValid(systemDateTime)) {
                null, false -> null
                true -> promotion
            }

            prompt.value = isValid
        }
        promoRequest = promoPromptLiveData
    }

    fun navigateToPromo() {
        prompt.value?.let { coordinator.onEvent(PromoPromptCoordinatorEvent.SelectedPromo) }
    }

    /**
     * Rechecks the held prompt against the current time and clears it asynchronously through
     * postValue once it no longer passes.
     */
    fun isPromotionValid() {
        prompt.value?.let {
            if (!it.isPromotionValid(systemDateTime)) {
                prompt.postValue(null)
            }
        }
    }
}
