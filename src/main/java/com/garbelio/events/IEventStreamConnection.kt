/*
 * Subscription side of the engine: attaches a new or existing stream to an event name, or detaches
 * it.
 */
package com.garbelio.events

import kotlin.reflect.KClass

interface IEventStreamConnection {

    fun <T : Any> connect(
        event: Event.Name,
        type: KClass<T>,
        handler: (Event.Payload<T>) -> Unit
    ): EventStream<T>

    fun <T : Any> disconnect(stream: EventStream<T>)

    fun <T : Any> connect(stream: EventStream<T>, event: Event.Name)

}
