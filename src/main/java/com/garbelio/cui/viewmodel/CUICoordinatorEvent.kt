/*
 * Coordinators match on these subclasses. As data classes they compare by field, so the events
 * that carry onComplete are equal only when they hold the same lambda instance, not merely the
 * same url.
 */
package com.garbelio.cui.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent

/**
 * Events a coordinator handles for navigation out of the conversational UI.
 */
sealed class CUICoordinatorEvent : CoordinatorEvent {
    data class SelectedExternalContent(val url: String) : CUICoordinatorEvent()
    data class SelectedPhoneLink(val number: String) : CUICoordinatorEvent()
    data class SelectedModalContent(val url: String, val onComplete: () -> Unit) : CUICoordinatorEvent()
    data class SelectedTransaction(val url: String, val onComplete: () -> Unit) : CUICoordinatorEvent()
}
