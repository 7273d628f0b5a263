/*
 * Defines the coordinator event carrying the chosen account and its sign-in status after a
 * multi-account sign-in.
 */
package com.melrevia.account.viewmodel

import com.melrevia.account.model.AccountOption
import com.melrevia.account.repository.SignInStatus
import com.melrevia.coordinator.navigation.CoordinatorEvent

sealed class SignInMultiCoordinatorEvent : CoordinatorEvent {
    data class SignInStatusChanged(val account: AccountOption, val status: SignInStatus) : SignInMultiCoordinatorEvent()
}
