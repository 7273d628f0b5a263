package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight
import java.util.Collections

/**
 * Thread-safe buffer of session events, emptied each time they are drained.
 */
class EventBuffer : EventProvider, SessionEventSink {
    private val events = Collections.synchronizedList(arrayListOf<SessionEvent>())

    override fun reset() {
        events.clear()
    }

    override fun addEvent(newEvent: SessionEvent) {
        events += newEvent
    }

    /**
     * The copy and clear happen under the list's own lock, so an event added meanwhile waits for
     * the next drain instead of being cleared unreturned.
     */
    override fun drainEvents(
        viewLight: ViewLight,
        timestamp: Long,
    ): List<SessionEvent> = synchronized(events) { events.toMutableList().apply { events.clear() } }

    override fun stop() {
        events.clear()
    }
}
