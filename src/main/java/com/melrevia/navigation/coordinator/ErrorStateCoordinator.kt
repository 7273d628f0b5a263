/*
 * Tracks one app-wide error state, shows it through a state flow and tells screens whose content
 * failed when to reload. Connection changes from monitorConnection and failure reports from
 * contentFailedToLoad both go through setState, which emits only real changes. Clearing an error
 * through refreshContent then sends true to every reload subscription opened by
 * contentFailedToLoad.
 */
package com.melrevia.navigation.coordinator

import com.melrevia.utils.INetworkUtils
import com.melrevia.utils.InternetConnectionStatus
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

@Singleton
class ErrorStateCoordinator @Inject constructor(
    private val networkUtils: INetworkUtils
) : IErrorStateCoordinator, IErrorStateReporter {
    private val observerChannel = BroadcastChannel<Boolean>(1)
    private val stateChannel = ConflatedBroadcastChannel<ErrorState>()

    /**
     * Starts as CONNECTED, so a first CONNECTED status from the network channel triggers no
     * refresh.
     */
    private var latestConnectionStatus = InternetConnectionStatus.CONNECTED
    private var currentState = ErrorState.NONE

    override fun getStateFlow(): Flow<ErrorState> = stateChannel.openSubscription().consumeAsFlow()

    override fun monitorConnection(scope: CoroutineScope) = scope.launch {
        val channel = networkUtils.statusChannel.openSubscription()
        try {
            for (status in channel) {
                setConnectionStatus(status)
            }
        } finally {
            channel.cancel()
        }
    }

    private suspend fun setConnectionStatus(connectionStatus: InternetConnectionStatus) {
        if (latestConnectionStatus != connectionStatus) {
            when (connectionStatus) {
                InternetConnectionStatus.CONNECTED -> refreshContent()
                // Losing the connection changes the state only when an error is already shown;
                // while the state is NONE it is just recorded.
                InternetConnectionStatus.DISCONNECTED -> if (currentState != ErrorState.NONE) {
                    setState(ErrorState.NO_CONNECTION)
                }
                else -> Unit
            }
            latestConnectionStatus = connectionStatus
        }
    }

    override suspend fun contentFailedToLoad(): Flow<Boolean> {
        // Picks NO_CONNECTION when the network is unreachable, so a later reconnect clears it
        // through refreshContent.
        setState(if (networkUtils.isNetworkReachable()) ErrorState.FAILED_TO_LOAD else ErrorState.NO_CONNECTION)
        return observerChannel.openSubscription().consumeAsFlow()
    }

    override suspend fun navigated() {
        // Navigating dismisses only a load failure; NO_CONNECTION stays until the connection
        // returns.
        if (currentState == ErrorState.FAILED_TO_LOAD) {
            setState(ErrorState.NONE)
        }
    }

    private suspend fun setState(newState: ErrorState): Boolean {
        if (currentState != newState) {
            currentState = newState
            stateChannel.send(newState)
            return true
        }
        return false
    }

    override suspend fun refreshContent() {
        // Observers are only asked to reload when an error state was actually cleared
        if (!setState(ErrorState.NONE)) return
        delay(1000)
        observerChannel.send(true)
    }
}
