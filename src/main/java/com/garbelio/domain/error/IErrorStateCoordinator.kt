/*
 * Exposes the error state as a read-only Flow; monitorConnection runs in the caller's scope and
 * returns its Job, and refreshContent must be called from a coroutine.
 */
package com.garbelio.domain.error

import com.melrevia.navigation.coordinator.ErrorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * The app-wide error prompt's state: no error, no connection, or content that failed to load.
 */
interface IErrorStateCoordinator {
    val stateFlow: Flow<ErrorState>

    /** Follows the connection in scope: losing it shows the prompt, regaining it reloads. */
    fun monitorConnection(scope: CoroutineScope): Job

    /** Clears the error and asks the screens to load their content again. */
    suspend fun refreshContent()
}
