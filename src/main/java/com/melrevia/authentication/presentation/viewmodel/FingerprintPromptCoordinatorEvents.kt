/*
 * Singleton events that the opt-in view model posts to its coordinator. Note the names as they are
 * used: declining sends SelectedSkip, while Done on the information screen sends SelectedNotNow.
 */
package com.melrevia.authentication.presentation.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent

/**
 * The choices of the biometric opt-in flow: enable, decline (which shows the information screen)
 * and leaving the information screen.
 */
sealed class FingerprintPromptCoordinatorEvents : CoordinatorEvent {
    object SelectedEnable : FingerprintPromptCoordinatorEvents()
    object SelectedSkip : FingerprintPromptCoordinatorEvents()
    object SelectedNotNow : FingerprintPromptCoordinatorEvents()
}
