/*
 * Exposes the full promotion summary from the repository as LiveData and forwards close requests
 * to the coordinator as navigation events.
 */
package com.melrevia.promo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.melrevia.OpenClassOnDebug
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.promo.model.PromoSummary
import com.melrevia.promo.repository.IPromoRepository

import javax.inject.Inject

@OpenClassOnDebug
class PromoViewModel @Inject constructor(
    private val coordinator: ICoordinator,
    promoRepository: IPromoRepository) : ViewModel() {

    /**
     * asLiveData collects the repository flow only while this LiveData has active observers.
     */
    val promotion: LiveData<PromoSummary?> = promoRepository.getPromotionData().asLiveData()

    fun closePromo() {
        coordinator.onEvent(PromoScreenCoordinatorEvent.ClosePromo)
    }
}
