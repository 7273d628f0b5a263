/*
 * Send and observe helpers for navigation payloads. Both use NavigationEvents.NAVIGATION_EVENT,
 * and connect is also given NavigationPayload::class.
 */
package com.melrevia.events

import com.garbelio.events.Event
import com.garbelio.events.IEventSender
import com.garbelio.events.IEventStreamConnection

fun IEventSender.sendNavigationEvent(event: NavigationPayload) = send(
    NavigationEvents.NAVIGATION_EVENT,
    event
)

fun IEventStreamConnection.observeNavigationEvents(
    handler: (Event.Payload<NavigationPayload>) -> Unit
) = connect(
    NavigationEvents.NAVIGATION_EVENT,
    NavigationPayload::class,
    handler
)
