/*
 * Sends and observes experimentation payloads through the event system. Both ends use the same
 * event name from ExperimentationEvent, so senders and observers are paired by that name and the
 * payload class.
 */
package com.melrevia.experimentation

import com.garbelio.events.Event
import com.garbelio.events.EventStream
import com.garbelio.events.IEventSender
import com.garbelio.events.IEventStreamConnection

fun IEventSender.sendExperimentationEvent(event: ExperimentationPayload) {
    send(ExperimentationEvent.EXPERIMENTATION_EVENT, event)
}

/***
 * Extension function for observing experimentation events
 */
fun IEventStreamConnection.observeExperimentationEvents(handler: (Event.Payload<ExperimentationPayload>) -> Unit): EventStream<ExperimentationPayload> {
    return connect(ExperimentationEvent.EXPERIMENTATION_EVENT, ExperimentationPayload::class, handler)
}
