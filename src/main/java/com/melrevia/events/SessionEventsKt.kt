/*
 * Send and observe helpers for session payloads, keyed on SessionEvents.SESSION_EVENT, that carry
 * the payloads built by SessionEvents.
 */
package com.melrevia.events

import com.garbelio.events.Event
import com.garbelio.events.IEventSender
import com.garbelio.events.IEventStreamConnection

fun IEventSender.sendSessionEvent(payload: SessionPayload) = send(SessionEvents.SESSION_EVENT, payload)

fun IEventStreamConnection.observeSessionEvents(
    handler: (Event.Payload<SessionPayload>) -> Unit
) = connect(
    SessionEvents.SESSION_EVENT,
    SessionPayload::class,
    handler
)
