/*
 * Extension helpers that send a referrer payload under the referrer event name and subscribe a
 * handler to it, so senders and observers agree on name and payload type.
 */
@file:JvmName("CampaignEventsKt")

package com.melrevia.events

import com.garbelio.events.Event
import com.garbelio.events.EventStream
import com.garbelio.events.IEventSender
import com.garbelio.events.IEventStreamConnection

/**
 * Infix form lets callers write sender sendCampaignEvent payload.
 */
infix fun IEventSender.sendCampaignEvent(payload: ReferrerPayload) {
    send(CampaignEvents.REFERRER_EVENT, payload)
}

fun IEventStreamConnection.observeCampaignEvents(
        handler: (Event.Payload<ReferrerPayload>) -> Unit): EventStream<ReferrerPayload> =
        connect(CampaignEvents.REFERRER_EVENT, ReferrerPayload::class, handler)
