/*
 * Sends and observes commerce payloads under the commerce event name. One handler receives every
 * kind and must branch on the payload's type to tell them apart.
 */
@file:JvmName("CommerceEventsKt")

package com.melrevia.events

import com.garbelio.events.Event
import com.garbelio.events.EventStream
import com.garbelio.events.IEventSender
import com.garbelio.events.IEventStreamConnection

fun IEventSender.sendCommerceEvent(event: CommercePayload) {
    send(CommerceEvents.COMMERCE_EVENT, event)
}

fun IEventStreamConnection.observeCommerceEvents(
        handler: (Event.Payload<CommercePayload>) -> Unit
): EventStream<CommercePayload> = connect(CommerceEvents.COMMERCE_EVENT, CommercePayload::class, handler)
