/*
 * Extension helpers that send and observe search events under one shared name. Senders and
 * observers therefore agree on both the name and the GenericPayload type.
 */
@file:JvmName("SearchEventKt")

package com.melrevia.search.events

import com.garbelio.events.Event
import com.garbelio.events.EventStream
import com.garbelio.events.GenericPayload
import com.garbelio.events.IEventSender
import com.garbelio.events.IEventStreamConnection

fun IEventSender.sendSearchEvent(event: GenericPayload) =
    send(SearchEvent.SEARCH_EVENT, event)

fun IEventStreamConnection.observeSearchEvent(
    handler: (Event.Payload<GenericPayload>) -> Unit
): EventStream<GenericPayload> =
    connect(SearchEvent.SEARCH_EVENT, GenericPayload::class, handler)
