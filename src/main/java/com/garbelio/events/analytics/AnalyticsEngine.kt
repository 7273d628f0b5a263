package com.garbelio.events.analytics

import com.garbelio.events.Event
import com.garbelio.events.EventStream
import com.garbelio.events.IEventStreamConnection
import com.garbelio.events.IEventStreamObserver
import com.garbelio.events.IEventsEngine
import kotlin.reflect.KClass

/**
 *  Wraps and delegates to an [IEventsEngine] instance.
 *
 *  Additionally, this class passes all event notifications to the passed [IEventStreamObserver] instance.
 */
class AnalyticsEngine(
    private val engine: IEventsEngine,
    private val service: IEventStreamObserver
) : IEventsEngine by engine {

    /**
     * Runs once at construction, so the observer is connected to the wrapped engine before any
     * delegated call.
     */
    init {
        service.connect(engine)
    }
}
