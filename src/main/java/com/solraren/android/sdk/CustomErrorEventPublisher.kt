/*
 * Buffers custom error events in a synchronized list until a flush hands them out. flushEvents
 * copies and clears the list while holding its lock, so an add made during a flush lands in the
 * next batch. stop and reset discard pending events.
 */
package com.solraren.android.sdk

import com.solraren.android.common.sessionreplay.ViewLight

import java.util.Collections

internal class CustomErrorEventPublisher : EventProvider, CustomErrorEventListener {

    private val events: MutableList<CustomErrorSrEvent> = Collections.synchronizedList(mutableListOf())

    override fun flushEvents(viewLight: ViewLight, timestamp: Long): List<CustomErrorSrEvent> = synchronized(events) {
        val events = events.toList()
        this.events.clear()
        events
    }

    override fun stop() {
        events.clear()
    }

    override fun reset() {
        events.clear()
    }

    override fun addEvent(newEvent: CustomErrorSrEvent) {
        events.add(newEvent)
    }
}
