/*
 * Carries the banner the user tapped to the coordinator, which handles it as a navigation event.
 */
package com.melrevia.promptmessage.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent
import com.melrevia.shop.model.TradingBanner

sealed class PromptMessageCoordinatorEvent : CoordinatorEvent {
    data class SelectedPromptMessage(val prompt: TradingBanner) : PromptMessageCoordinatorEvent()
}
