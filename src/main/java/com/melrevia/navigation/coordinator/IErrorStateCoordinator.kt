/*
 * Lets a host collect error states, watch connectivity in its own scope and trigger reloads.
 */
package com.melrevia.navigation.coordinator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

interface IErrorStateCoordinator {
    fun getStateFlow(): Flow<ErrorState>
    fun monitorConnection(scope: CoroutineScope): Job
    suspend fun refreshContent()
}
