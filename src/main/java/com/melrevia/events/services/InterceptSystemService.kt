/*
 * Sends screen-view navigation events to the intercept-system logger. connect subscribes to the
 * navigation stream and keeps the returned stream in a field. Each payload then goes to
 * sendNavigation, which logs only ScreenView events and drops every other type.
 */
package com.melrevia.events.services

import com.melrevia.events.NavigationEventType
import com.melrevia.events.NavigationPayload
import com.melrevia.events.observeNavigationEvents
import com.garbelio.events.Event
import com.garbelio.events.EventStream
import com.garbelio.events.IEventStreamConnection
import com.garbelio.events.IEventStreamObserver
import com.garbelio.userinterceptsystem.IInterceptSystemLogger

class InterceptSystemService(private val logger: IInterceptSystemLogger) : IEventStreamObserver {

    private var navigationStream: EventStream<NavigationPayload>? = null

    override fun connect(connection: IEventStreamConnection) {
        navigationStream = connection.observeNavigationEvents { sendNavigation(it) }
    }

    private fun sendNavigation(payload: Event.Payload<NavigationPayload>) {
        // Binding the type with val lets the ScreenView branch smart-cast it, so name and activity
        // can be read without an explicit cast.
        when(val type = payload.value.type) {
            is NavigationEventType.ScreenView -> {
                logger.logNavigation(type.name, type.activity)
            }
            else -> return
        }
    }
}
