/*
 * Implemented by the chat's host activity, which the view model calls to navigate or to close the
 * chat.
 */
package com.garbelio.cui.navigation

import com.garbelio.cui.viewmodel.CUICoordinatorEvent

/**
 * Carries out the chat's navigation events and closes the chat.
 */
interface ICoordinator {
    fun onEvent(event: CUICoordinatorEvent)

    fun stop()
}
