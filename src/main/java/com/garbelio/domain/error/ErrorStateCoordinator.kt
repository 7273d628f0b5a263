/*
 * Keeps one app-wide error state, published through a state flow, and a separate shared flow that
 * signals when content should reload. Connection changes come in through monitorConnection, which
 * feeds setConnectionStatus. Load failures come in through contentFailedToLoad, and navigated
 * clears only a load failure. Every state change goes through setState, which ignores repeats, so
 * refreshContent emits a reload signal only when it actually cleared an error.
 */
package com.garbelio.domain.error

import com.garbelio.platform.utils.network.INetworkUtils
import com.melrevia.navigation.coordinator.ErrorState
import com.melrevia.navigation.coordinator.IErrorStateReporter
import com.melrevia.utils.InternetConnectionStatus
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Tracks the current error state and notifies observers when content should be reloaded.
 */
@Singleton
@ExperimentalCoroutinesApi
class ErrorStateCoordinator @Inject constructor(
    private val networkUtils: INetworkUtils
) : IErrorStateCoordinator, IErrorStateReporter {

    /**
     * With no replay or buffer, emit waits until every current collector has received the value,
     * and the value is lost when no collector is active.
     */
    private val observerChannel = MutableSharedFlow<Boolean>()
    private val statusChannel = MutableStateFlow(ErrorState.NONE)
    override val stateFlow: Flow<ErrorState> = statusChannel

    /**
     * Starting at CONNECTED means an initial CONNECTED report is ignored, while an initial
     * DISCONNECTED report sets NO_CONNECTION.
     */
    private var latestConnectionStatus: InternetConnectionStatus = InternetConnectionStatus.CONNECTED

    private var currentState: ErrorState = ErrorState.NONE

    internal suspend fun setConnectionStatus(connectionStatus: InternetConnectionStatus) {
        // Acts only when the status changes. For example, DISCONNECTED followed by CONNECTED sets
        // NO_CONNECTION, then clears it and requests a reload, whereas a repeated CONNECTED does
        // nothing.
        if (latestConnectionStatus != connectionStatus)
            when (connectionStatus) {
                InternetConnectionStatus.CONNECTED -> {
                    if(currentState != ErrorState.NONE)
                        refreshContent()
                    else
                        Unit
                }
                InternetConnectionStatus.DISCONNECTED -> {
                    setState(ErrorState.NO_CONNECTION)
                }
                else -> {}
            }
            .also { latestConnectionStatus = connectionStatus }
    }

    /**
     * Returns whether the state changed, and keeps currentState and the flow's value equal.
     */
    private fun setState(newState: ErrorState): Boolean =
        if (currentState != newState) {
            currentState = newState
            statusChannel.value = currentState
            true
        } else false

    override suspend fun contentFailedToLoad(): Flow<Boolean> {
        // Picks NO_CONNECTION over FAILED_TO_LOAD when the network is unreachable, and gives the
        // caller the reload flow to wait on.
        setState(
            if (networkUtils.isNetworkReachable())
                ErrorState.FAILED_TO_LOAD
            else
                ErrorState.NO_CONNECTION
        )
        return observerChannel
    }

    override fun monitorConnection(scope: CoroutineScope) =
        scope.launch { networkUtils.connectionStateFlow.collect { if(it != null) setConnectionStatus(it) } }

    override suspend fun navigated() {
        // NO_CONNECTION survives navigation and is cleared only by a reconnect or a refresh.
        if (currentState == ErrorState.FAILED_TO_LOAD)
            setState(ErrorState.NONE)
    }

    // Clears the error and, after a short pause, asks observers to reload.
    override suspend fun refreshContent() =

        if (setState(ErrorState.NONE))
            /**
             * Observers see the NONE state one second before the reload signal arrives, and emit
             * then suspends until collectors take it.
             */
            delay(1000).also { observerChannel.emit(true) }
        else Unit
}
