/*
 * Publishes a payload under an event name.
 */
package com.garbelio.events

interface IEventSender {
    fun <T : Any> send(event: Event.Name, payload: T)
}
