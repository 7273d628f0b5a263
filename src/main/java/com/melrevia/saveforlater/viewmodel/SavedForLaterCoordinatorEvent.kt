/*
 * Declares the coordinator event fired when a saved product link is chosen, carrying its path.
 */
package com.melrevia.saveforlater.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent

sealed class SavedForLaterCoordinatorEvent: CoordinatorEvent{
    data class SelectedProduct(val path: String): SavedForLaterCoordinatorEvent()
}
