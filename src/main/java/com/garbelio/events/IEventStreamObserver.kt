/*
 * Accepts an IEventStreamConnection to subscribe through.
 */
package com.garbelio.events

interface IEventStreamObserver {
    fun connect(connection: IEventStreamConnection)
}
