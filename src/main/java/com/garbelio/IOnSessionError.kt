/*
 * Contract for exposing a session error flow, dismissing errors and restarting sessions.
 */
package com.garbelio

import kotlinx.coroutines.flow.MutableStateFlow

interface IOnSessionError {

    fun getErrorStateFlow(): MutableStateFlow<*>

    fun dismissError()

    fun startSession()
}
