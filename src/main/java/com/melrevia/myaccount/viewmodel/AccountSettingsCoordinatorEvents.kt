/*
 * Defines the two navigation events the account settings screen sends its coordinator: signed out,
 * and biometrics selected.
 */
package com.melrevia.myaccount.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent

sealed class AccountSettingsCoordinatorEvents : CoordinatorEvent {
    object SignedOut : AccountSettingsCoordinatorEvents()
    object SelectedActiveBiometrics : AccountSettingsCoordinatorEvents()
}
