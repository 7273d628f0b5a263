/*
 * Sends and observes recently viewed payloads under the single RECENTLY_VIEWED_PRODUCT_EVENT name,
 * so senders pass a payload such as SWIPED or CLICKED and observers receive it.
 */
@file:JvmName("RecentlyViewedProductEventsKt")

package com.melrevia.recentlyviewed.events

import com.melrevia.recentlyviewed.events.RecentlyViewedProductEvents.Companion.RECENTLY_VIEWED_PRODUCT_EVENT
import com.garbelio.events.Event
import com.garbelio.events.EventStream
import com.garbelio.events.GenericPayload
import com.garbelio.events.IEventSender
import com.garbelio.events.IEventStreamConnection

fun IEventSender.sendRecentlyViewedProductEvent(event: GenericPayload) {
    send(RECENTLY_VIEWED_PRODUCT_EVENT, event)
}

/**
 * Connects handler to that event name and reads each payload as GenericPayload; the caller keeps
 * the returned EventStream.
 */
fun IEventStreamConnection.observeRecentlyViewedProductEvents(handler: ((Event.Payload<GenericPayload>) -> Unit)): EventStream<GenericPayload> = connect(
        RECENTLY_VIEWED_PRODUCT_EVENT,
        GenericPayload::class,
        handler
)
