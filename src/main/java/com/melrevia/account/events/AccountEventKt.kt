/*
 * Extensions that send and observe account payloads under the one shared account event name.
 * JvmName makes the Java facade class AccountEventKt instead of the default AccountEventKtKt.
 */
@file:JvmName("AccountEventKt")

package com.melrevia.account.events

import com.garbelio.events.Event
import com.garbelio.events.EventStream
import com.garbelio.events.GenericPayload
import com.garbelio.events.IEventSender
import com.garbelio.events.IEventStreamConnection

internal fun IEventSender.sendAccountEvent(event: GenericPayload) {
    send(
        event = AccountEvent.ACCOUNT_EVENT,
        payload = event
    )
}

/**
 * Returns the EventStream from connect; the handler receives only GenericPayload values sent under
 * ACCOUNT_EVENT.
 */
internal fun IEventStreamConnection.observeAccountEvent(
    handler: (Event.Payload<GenericPayload>) -> Unit
): EventStream<GenericPayload> = connect(
    event = AccountEvent.ACCOUNT_EVENT,
    type = GenericPayload::class,
    handler = handler
)
