package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight

import java.util.Collections

internal class NetworkEventCollector : EventProvider {
    /**
     * Synchronized so events can be added from other threads while they are drained.
     */
    val networkEvents = Collections.synchronizedList(mutableListOf<Any>())

    override fun clearEvents() {
        networkEvents.clear()
    }

    /**
     * Copy then clear happen under the list's own lock, so an event added meanwhile waits for the
     * next drain instead of being cleared unreturned.
     */
    override fun drainNetworkEvents(viewLight: ViewLight, timeOfCompositionNano: Long): List<Any> = synchronized(networkEvents) {
        val events = networkEvents.toList()
        networkEvents.clear()
        events
    }

    override fun stop() {
        networkEvents.clear()
    }
}
