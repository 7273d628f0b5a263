/*
 * Adds extension helpers that send and observe payloads under BannerGroupEvent.BANNER_EVENT, so
 * senders and observers share one event name. Handlers receive the payloads as GenericPayload.
 */
@file:JvmName("BannerGroupEventKt")

package com.melrevia.home.events

import com.garbelio.events.Event
import com.garbelio.events.EventStream
import com.garbelio.events.GenericPayload
import com.garbelio.events.IEventSender
import com.garbelio.events.IEventStreamConnection

fun IEventSender.sendBannerEvent(event: GenericPayload) = send(BannerGroupEvent.BANNER_EVENT, event)

fun IEventStreamConnection.observeBannerEvents(handler: (Event.Payload<GenericPayload>) -> Unit): EventStream<GenericPayload> =
    connect(BannerGroupEvent.BANNER_EVENT, GenericPayload::class, handler)
