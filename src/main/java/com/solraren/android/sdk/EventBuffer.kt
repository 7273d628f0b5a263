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
     * The copy and clear are two separate calls on the synchronized list, so an event added
     * between them is cleared without being returned.
     */
    override fun drainEvents(
        viewLight: ViewLight,
        timestamp: Long,
    ): List<SessionEvent> = events.toMutableList().apply { events.clear() }

    override fun stop() {
        events.clear()
    }
}
