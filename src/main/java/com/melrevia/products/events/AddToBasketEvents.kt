/*
 * Extension helpers that send and subscribe to added-to-basket modal analytics payloads, all under
 * the single event name AddedToBasketModalEvent.ADDED_TO_BASKET_EVENT.
 */
package com.melrevia.products.events

import com.garbelio.events.Event
import com.garbelio.events.EventStream
import com.garbelio.events.GenericPayload
import com.garbelio.events.IEventSender
import com.garbelio.events.IEventStreamConnection

fun IEventSender.sendAddToBasketModalEvent(event: GenericPayload) {
    send(AddedToBasketModalEvent.ADDED_TO_BASKET_EVENT, event)
}

/**
 * The returned stream is the subscription handle, and only GenericPayload events under that name
 * reach the handler.
 */
fun IEventStreamConnection.observeAddToBasketModalEvents(
    handler: (Event.Payload<GenericPayload>) -> Unit
): EventStream<GenericPayload> =
    connect(AddedToBasketModalEvent.ADDED_TO_BASKET_EVENT, GenericPayload::class, handler)
