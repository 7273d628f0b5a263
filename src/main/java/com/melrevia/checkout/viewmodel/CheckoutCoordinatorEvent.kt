/*
 * Events the checkout screen sends its coordinator; only a close selection exists.
 */
package com.melrevia.checkout.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent

sealed class CheckoutCoordinatorEvent: CoordinatorEvent {
    object SelectedClose: CheckoutCoordinatorEvent()
}
