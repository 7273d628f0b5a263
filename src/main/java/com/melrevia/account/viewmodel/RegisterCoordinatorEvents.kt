/*
 * Register tab navigation event, sent by beginRegistration to start registration.
 */
package com.melrevia.account.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent

sealed class RegisterCoordinatorEvents : CoordinatorEvent {
    object SelectedBeginRegistration : RegisterCoordinatorEvents()
}
