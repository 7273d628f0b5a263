/*
 * Navigation events the account summary screen sends its coordinator: sign-in with a redirect and
 * originator, account settings, and the chat bot at an offset.
 */
package com.melrevia.myaccount.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent

import kotlin.Pair

sealed class AccountSummaryCoordinatorEvent : CoordinatorEvent {
    data class SelectedSignIn(val redirect: String, val originator: String) : AccountSummaryCoordinatorEvent()
    object SelectedAccountSettings : AccountSummaryCoordinatorEvent()
    /**
     * launchCUI fills the pair as (left, top plus cuiOffset).
     */
    data class SelectedChatBot(val offset: Pair<Int, Int>) : AccountSummaryCoordinatorEvent()
}
