/*
 * Adds send and observe helpers for app banner events to the event sender and stream connection
 * interfaces. Both helpers use the same event name, so sent payloads reach matching observers.
 */
@file:JvmName("AppBannerEventKt")

package com.melrevia.promptmessage.events

import com.garbelio.events.Event
import com.garbelio.events.EventStream
import com.garbelio.events.GenericPayload
import com.garbelio.events.IEventSender
import com.garbelio.events.IEventStreamConnection

fun IEventSender.sendAppBannerEvent(event: GenericPayload)
    = send(AppBannerEvent.APP_BANNER_EVENT, event)

/**
 * Connects the handler for GenericPayload events and returns the resulting stream.
 */
fun IEventStreamConnection.observeAppBannerEvent(handler: (Event.Payload<GenericPayload>) -> Unit): EventStream<GenericPayload>
        = connect(AppBannerEvent.APP_BANNER_EVENT, GenericPayload::class, handler)
