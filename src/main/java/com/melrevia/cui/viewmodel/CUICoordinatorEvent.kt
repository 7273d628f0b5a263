/*
 * Navigation events that open an external URL, dial a number, or show a URL modally with a
 * callback that receives a Boolean named accepted.
 */
package com.melrevia.cui.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent

sealed class CUICoordinatorEvent: CoordinatorEvent {
    data class SelectedExternalContent(val url: String) : CUICoordinatorEvent()
    data class SelectedPhoneLink(val number: String) : CUICoordinatorEvent()
    data class SelectedModalContent(
            val url: String,
            val resultCallback: (accepted: Boolean) -> Unit
    ) : CUICoordinatorEvent()
}
