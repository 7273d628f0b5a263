/*
 * Coordinator event that asks for a promotion to be launched with the given code.
 */
package com.melrevia.promo.usecase

import com.melrevia.coordinator.navigation.CoordinatorEvent

sealed class PromotionCheckUseCaseCoordinatorEvent : CoordinatorEvent {
    data class LaunchPromo(val promoCode: String) : PromotionCheckUseCaseCoordinatorEvent()
}
