/*
 * Extension helpers send and observe biometric payloads, always under the single BiometricEvent
 * name, so senders and listeners agree on it without repeating it at each call site.
 */
@file:JvmName("BiometricEventKt")

package com.melrevia.authentication.events

import com.garbelio.events.Event
import com.garbelio.events.EventStream
import com.garbelio.events.GenericPayload
import com.garbelio.events.IEventSender
import com.garbelio.events.IEventStreamConnection

inline fun IEventSender.sendBiometricEvent(event: GenericPayload): Unit {
    send(BiometricEvent.BIOMETRIC_EVENT, event)
}

inline fun IEventStreamConnection.observeBiometricEvent(
    noinline handler: (Event.Payload<GenericPayload>) -> Unit): EventStream<GenericPayload> {
    return connect(BiometricEvent.BIOMETRIC_EVENT, GenericPayload::class, handler)
}
