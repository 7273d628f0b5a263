/*
 * Events a modal web screen sends its coordinator: sign-in needed with a redirect, or close.
 */
package com.melrevia.modal.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent

sealed class ModalWebCoordinatorEvents : CoordinatorEvent {
    data class RequiresSignIn(val redirect: String) : ModalWebCoordinatorEvents()
    object SelectedClose : ModalWebCoordinatorEvents()
}
