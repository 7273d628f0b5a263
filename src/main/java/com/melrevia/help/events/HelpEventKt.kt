/*
 * Extension helpers that send and observe generic payloads under the help event name, so senders
 * and listeners use the same name without repeating it.
 */
package com.melrevia.help.events

import com.garbelio.events.Event
import com.garbelio.events.EventStream
import com.garbelio.events.GenericPayload
import com.garbelio.events.IEventSender
import com.garbelio.events.IEventStreamConnection

fun IEventSender.sendHelpEvent(event: GenericPayload) =
    send(HelpEvent.HELP_EVENT, event)

fun IEventStreamConnection.observeHelpEvent(
    handler: (Event.Payload<GenericPayload>) -> Unit
): EventStream<GenericPayload> =
    connect(
        HelpEvent.HELP_EVENT,
        GenericPayload::class,
        handler
    )
