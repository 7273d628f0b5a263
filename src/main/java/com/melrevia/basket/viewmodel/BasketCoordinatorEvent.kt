/*
 * Defines the closed set of navigation events the basket screen hands to its coordinator; most
 * carry a URL path, and sign-in carries a redirect plus the originating screen tag.
 */
package com.melrevia.basket.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent

sealed class BasketCoordinatorEvent : CoordinatorEvent {

    data class SelectedCheckout(val path: String) : BasketCoordinatorEvent()
    object SelectedClose: BasketCoordinatorEvent()
    data class SelectedProduct(val path: String): BasketCoordinatorEvent()
    data class RequiresSignIn(val redirect: String, val originator: String): BasketCoordinatorEvent()
    data class SelectedAmendProduct(val path: String): BasketCoordinatorEvent()
}
