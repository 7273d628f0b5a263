/*
 * Login screen navigation events; selectedMenuItem sends SelectedClose.
 */
package com.melrevia.account.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent

sealed class LoginCoordinatorEvent : CoordinatorEvent {
    object SelectedClose : LoginCoordinatorEvent()
}
