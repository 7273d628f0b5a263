/*
 * Events a drawer navigation screen sends to its coordinator: signing out, choosing sign-in with a
 * redirect and an originator, and following a header link.
 */
package com.melrevia.navigation.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent

sealed class DrawerNavigationCoordinatorEvent : CoordinatorEvent {
    object SignedOut : DrawerNavigationCoordinatorEvent()
    data class SelectedSignIn(val redirect: String, val originator: String) : DrawerNavigationCoordinatorEvent()
    data class SelectedHeaderLink(val link: String) : DrawerNavigationCoordinatorEvent()
}
