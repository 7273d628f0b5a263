/*
 * Pairs the sending and the observing of toolbar payloads so that both sides use the same event
 * name and the GenericPayload type. The JvmName keeps Java callers on the class name
 * ToolbarEventKt.
 */
@file:JvmName("ToolbarEventKt")

package com.melrevia.navigation.events

import com.garbelio.events.Event
import com.garbelio.events.EventStream
import com.garbelio.events.GenericPayload
import com.garbelio.events.IEventSender
import com.garbelio.events.IEventStreamConnection

fun IEventSender.sendToolbarEvent(event: GenericPayload) =
    send(ToolbarEvent.TOOLBAR_EVENT, event)

fun IEventStreamConnection.observeToolbarEvent(handler: (eventPayload: Event.Payload<GenericPayload>) -> Unit): EventStream<GenericPayload> =
    connect(ToolbarEvent.TOOLBAR_EVENT, GenericPayload::class, handler)
