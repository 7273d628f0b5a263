/*
 * Defines event names, delivered payloads and a wrapper that holds a stream weakly and forwards
 * only values of the stream's type.
 */
package com.garbelio.events

import java.lang.ref.WeakReference
import kotlin.reflect.full.safeCast

sealed class Event {
    data class Name(val value: String) : Event()
    data class Payload<T : Any>(
        val name: Name,
        val value: T
    ) : Event()

    class Wrap<T : Any>(stream: EventStream<T>) : Event(), IEventPayloadSender {
        // Held weakly so an unused stream can still be garbage collected
        private val streamRef = WeakReference(stream)

        override val streamIdentifier get() = streamRef.get()?.streamIdentifier ?: ""

        override fun send(value: Any, event: Event.Name) {
            streamRef.get()?.let { stream ->
                stream.type.safeCast(value)?.let { stream.send(it, event) }
            }
        }
    }
}
