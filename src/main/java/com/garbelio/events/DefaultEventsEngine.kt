/*
 * Routes payloads by event name: connect puts a stream in the channel for that name, creating the
 * channel on first use, and send delivers only to a channel that already exists. disconnect
 * removes a stream from every channel, then drops channels left empty.
 */
package com.garbelio.events

import kotlin.reflect.KClass

class DefaultEventsEngine : IEventsEngine {

    private var channels: MutableList<Channel> = mutableListOf()

    @Synchronized
    override fun <T : Any> connect(stream: EventStream<T>, event: Event.Name) {
        // Gives the stream a weak link back to this engine so its finalizer can disconnect it.
        stream.connect(this)
        getChannel(event)
            .add(stream)
    }

    override fun <T : Any> connect(
        event: Event.Name,
        type: KClass<T>,
        handler: (Event.Payload<T>) -> Unit
    ): EventStream<T> {
        val stream = EventStream(type = type, handler = handler)
        connect(stream, event)
        return stream
    }

    @Synchronized
    override fun <T : Any> disconnect(stream: EventStream<T>) {
        channels.forEach { it.remove(stream) }
        channels = channels.filter { !it.isEmpty }
            .toMutableList()
    }

    @Synchronized
    override fun <T : Any> send(event: Event.Name, payload: T) {
        val channel = getChannelIfExists(event)
        // If no channel exists for the name, the payload is dropped.
        channel?.send(payload)
    }

    private fun getChannel(event: Event.Name): Channel =
        getChannelIfExists(event) ?: Channel(event)
            .also { channels.add(it) }

    private fun getChannelIfExists(event: Event.Name): Channel? =
        channels.firstOrNull {
            it.event == event
        }

    inner class Channel constructor(
        val event: Event.Name,
        private val streams: MutableList<IEventPayloadSender> = mutableListOf()
    ) {

        val isEmpty: Boolean get() = streams.isEmpty()

        fun <T : Any> add(stream: EventStream<T>) {
            val exists = streams.firstOrNull {
                it.streamIdentifier == stream.streamIdentifier
            }
            // Adds the stream only when no stream with the same identifier is present, so
            // connecting it again has no effect.
            Unit.takeIf { exists == null }
                ?.also { streams.add(Event.Wrap(stream)) }
        }
        fun <T : Any> remove(stream: EventStream<T>) {
            // Removes by identifier; a stream whose wrapped reference has been collected
            // reports an empty identifier and is removed as well.
            streams.removeAll {
                it.streamIdentifier == stream.streamIdentifier || it.streamIdentifier.isEmpty()
            }
        }

        fun send(value: Any) {
            // Walks a copy so a handler that disconnects streams during delivery does not change
            // the list being iterated.
            streams.toList().forEach { it.send(value, event) }
        }
    }
}
