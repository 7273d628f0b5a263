/*
 * Drives ErrorStateCoordinator directly with a Network whose reachability the test sets and whose
 * status channel it feeds. contentFailedToLoad picks the error state from reachability and returns
 * a flow that emits true when a reload is wanted. refreshContent, or a CONNECTED status while
 * monitoring, sets that off and resets the state to NONE.
 */
package com.melrevia.navigation.coordinator

import com.melrevia.utils.INetworkUtils
import com.melrevia.utils.InternetConnectionStatus
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// M19: the offline and error prompt, and its retry
@RunWith(RobolectricTestRunner::class)
class ErrorStateCoordinatorTest {

    private class Network(var reachable: Boolean) : INetworkUtils {
        /**
         * A conflated channel keeps the latest status for a listener that subscribes after it was
         * sent.
         */
        override val statusChannel = ConflatedBroadcastChannel<InternetConnectionStatus>()
        override fun isNetworkReachable() = reachable
    }

    @Test
    fun aFailedLoadIsShownByCauseAndARetryAsksTheScreenToReload() = runBlocking {
        val network = Network(reachable = true)
        val coordinator = ErrorStateCoordinator(network)
        val states = coordinator.getStateFlow()

        val reload = coordinator.contentFailedToLoad()
        assertEquals(ErrorState.FAILED_TO_LOAD, withTimeout(1000) { states.first() })

        // The reload flow is collected before refreshContent, with yield letting the async start,
        // so its emission is not missed.
        val reloaded = async { reload.first() }
        yield()
        coordinator.refreshContent()
        assertTrue(withTimeout(3000) { reloaded.await() })
        assertEquals(ErrorState.NONE, withTimeout(1000) { coordinator.getStateFlow().first() })

        // With the network unreachable, the same failure is reported as no connection.
        network.reachable = false
        coordinator.contentFailedToLoad()
        assertEquals(ErrorState.NO_CONNECTION, withTimeout(1000) { coordinator.getStateFlow().first() })
    }

    @Test
    fun regainingTheConnectionClearsTheErrorAndReloads() = runBlocking {
        val network = Network(reachable = false)
        val coordinator = ErrorStateCoordinator(network)
        // Monitoring runs in runBlocking's scope, and the closing cancelChildren stops it so
        // runBlocking can return.
        coordinator.monitorConnection(this)
        network.statusChannel.send(InternetConnectionStatus.DISCONNECTED)

        val reload = coordinator.contentFailedToLoad()
        val reloaded = async { reload.first() }
        yield()
        assertEquals(ErrorState.NO_CONNECTION, withTimeout(1000) { coordinator.getStateFlow().first() })

        network.reachable = true
        network.statusChannel.send(InternetConnectionStatus.CONNECTED)
        assertTrue(withTimeout(3000) { reloaded.await() })
        assertEquals(ErrorState.NONE, withTimeout(1000) { coordinator.getStateFlow().first() })
        coroutineContext.cancelChildren()
    }
}
