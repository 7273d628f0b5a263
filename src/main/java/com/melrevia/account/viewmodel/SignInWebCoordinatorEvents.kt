/*
 * Defines the navigation events that the sign-in web screen sends to its coordinator: a plain
 * close, aborting registration, a login redirect with an optional reason, and completion of
 * registration or sign-in, each carrying the redirect URL.
 */
package com.melrevia.account.viewmodel

import com.melrevia.account.model.LoginRedirectModel
import com.melrevia.coordinator.navigation.CoordinatorEvent

sealed class SignInWebCoordinatorEvents : CoordinatorEvent {
    object SelectedClose : SignInWebCoordinatorEvents()
    object AbortRegistration : SignInWebCoordinatorEvents()
    data class RedirectToLogin(val reason: LoginRedirectModel?) : SignInWebCoordinatorEvents()
    data class RegistrationComplete(val signedIn: Boolean, val redirect: String) :
        SignInWebCoordinatorEvents()

    data class SignInComplete(val redirect: String) : SignInWebCoordinatorEvents()
}
