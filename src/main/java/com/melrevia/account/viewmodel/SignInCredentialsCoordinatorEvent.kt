/*
 * Navigation events from the sign-in credentials screen: a changed sign-in status, which carries
 * the new SignInStatus, or a request to recover a forgotten password or account number.
 */
package com.melrevia.account.viewmodel

import com.melrevia.account.repository.SignInStatus
import com.melrevia.coordinator.navigation.CoordinatorEvent

sealed class SignInCredentialsCoordinatorEvent : CoordinatorEvent {
    data class SignInStatusChanged(val status: SignInStatus) : SignInCredentialsCoordinatorEvent()
    object SelectedForgotPassword : SignInCredentialsCoordinatorEvent()
    object SelectedForgotAccountNumber : SignInCredentialsCoordinatorEvent()
}
