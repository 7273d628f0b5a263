/*
 * Navigation event for the date-of-birth sign-in step, carrying the entered date and the resulting
 * sign-in status.
 */
package com.melrevia.account.viewmodel

import com.melrevia.account.repository.SignInStatus
import com.melrevia.coordinator.navigation.CoordinatorEvent

sealed class SignInDOBCoordinatorEvent : CoordinatorEvent {
    data class SignInStatusChanged(val dob: String, val status: SignInStatus) :
        SignInDOBCoordinatorEvent()
}
