/*
 * The two coordinator events the update screen sends: chose to update, or finished.
 */
package com.melrevia.updates.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent

sealed class UpdateCoordinatorEvent: CoordinatorEvent {

    object SelectedUpdate : UpdateCoordinatorEvent()

    object Complete : UpdateCoordinatorEvent()
}
