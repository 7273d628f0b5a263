/*
 * Navigation event raised when the promotion screen asks to close.
 */
package com.melrevia.promo.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent

sealed class PromoScreenCoordinatorEvent : CoordinatorEvent {
    object ClosePromo : PromoScreenCoordinatorEvent()
}
