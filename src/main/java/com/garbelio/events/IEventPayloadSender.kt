/*
 * Untyped delivery target that channels store and match by streamIdentifier.
 */
package com.garbelio.events

interface IEventPayloadSender {
    val streamIdentifier: String
    fun send(value: Any, event: Event.Name)
}
