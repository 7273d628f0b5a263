/*
 * Lets screens report load failures, get reload signals back and report navigation.
 */
package com.melrevia.navigation.coordinator

import kotlinx.coroutines.flow.Flow

interface IErrorStateReporter {
    suspend fun contentFailedToLoad(): Flow<Boolean>
    suspend fun navigated()
}
