/*
 * Extension functions that send and observe content payloads; both use the
 * ContentEvents.CONTENT_EVENT name, so senders and listeners agree on it.
 */
package com.melrevia.events

import com.garbelio.events.Event
import com.garbelio.events.IEventSender
import com.garbelio.events.IEventStreamConnection

fun IEventSender.sendContentEvent(event: ContentPayload) = send(
    ContentEvents.CONTENT_EVENT,
    event
)

fun IEventStreamConnection.observeContentEvents(
    handler: (Event.Payload<ContentPayload>) -> Unit
) = connect(
    ContentEvents.CONTENT_EVENT,
    ContentPayload::class,
    handler
)
