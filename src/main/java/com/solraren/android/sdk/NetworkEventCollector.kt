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
     * Copy then clear are two separate calls; an event added between them is cleared without being
     * returned.
     */
    override fun drainNetworkEvents(viewLight: ViewLight, timeOfCompositionNano: Long): List<Any> {
        val events = networkEvents.toList()
        networkEvents.clear()
        return events
    }

    override fun stop() {
        networkEvents.clear()
    }
}
