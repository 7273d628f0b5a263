/*
 * Defines the home screen's selections as coordinator events, each carrying the chosen card or
 * footer entry.
 */
package com.melrevia.home.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent
import com.melrevia.home.model.Card
import com.melrevia.model.FooterData

/**
 * Because the class is sealed, a when over it can cover all four cases without an else branch.
 */
sealed class HomeCoordinatorEvent : CoordinatorEvent {
    data class SelectedFeatureLink(val feature: Card) : HomeCoordinatorEvent()
    data class SelectedProduct(val product: Card) : HomeCoordinatorEvent()
    data class SelectedBanner(val banner: Card) : HomeCoordinatorEvent()
    data class SelectedFooter(val footer: FooterData) : HomeCoordinatorEvent()
}
