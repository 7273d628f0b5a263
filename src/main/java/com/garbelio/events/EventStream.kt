/*
 * Wraps a typed handler with an identifier. The engine calls connect with itself, and when the
 * stream is finalized it asks that engine to disconnect it.
 */
package com.garbelio.events

import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.reflect.KClass

class EventStream<T : Any> constructor(
    val streamIdentifier: String = UUID.randomUUID().toString(),
    val type: KClass<T>,
    val handler: (Event.Payload<T>) -> Unit,
) {
    private var connection: WeakReference<IEventStreamConnection>? = null

    fun connect(stream: IEventStreamConnection) {
        connection = WeakReference(stream)
    }

    fun send(value: T, event: Event.Name) {
        // Pairs the value with its event name before calling the handler.
        handler(Event.Payload(event, value))
    }

    private fun disconnect() {
        connection?.get()?.disconnect(this)
    }

    // Detach from the engine once this stream is collected
    @Throws(Throwable::class)
    protected fun finalize() {
        disconnect()
    }
}
