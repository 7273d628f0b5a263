/*
 * Connects the app's event streams to a Facebook analytics logger. connect registers one handler
 * for each event category on the given connection. Each handler picks out the event subtypes the
 * logger supports and forwards them; every other subtype is ignored. Navigation screen views
 * update the logger's screen name, commerce checkout and basket events and content product views
 * are logged, and session status events are passed on whole. Nothing reaches the logger until
 * connect has run, and the logger is the only state the handlers share.
 */
package com.melrevia.events.services

import com.melrevia.events.CommerceEventType
import com.melrevia.events.observeCommerceEvents
import com.melrevia.events.CommercePayload
import com.melrevia.events.ContentEventType
import com.melrevia.events.observeContentEvents
import com.melrevia.events.ContentPayload
import com.melrevia.events.NavigationEventType
import com.melrevia.events.observeNavigationEvents
import com.melrevia.events.NavigationPayload
import com.melrevia.events.SessionEventType
import com.melrevia.events.observeSessionEvents
import com.melrevia.events.SessionPayload
import com.garbelio.events.Event.Payload
import com.garbelio.events.EventStream
import com.garbelio.events.IEventStreamConnection
import com.garbelio.events.IEventStreamObserver

class FacebookAnalyticsService(private val logger: IFacebookAnalyticsLogger)
    : IEventStreamObserver {
    private var commerceStream: EventStream<CommercePayload>? = null
    private var contentStream: EventStream<ContentPayload>? = null
    private var sessionStream: EventStream<SessionPayload>? = null
    private var navigationStream: EventStream<NavigationPayload>? = null

    override fun connect(connection: IEventStreamConnection) {
        // Each observe call takes a handler as a function reference. The returned stream is kept
        // in the matching field, which is overwritten if connect runs again.
        commerceStream = connection.observeCommerceEvents(::sendCommerce)
        contentStream = connection.observeContentEvents(::sendContent)
        sessionStream = connection.observeSessionEvents(::sendSession)
        navigationStream = connection.observeNavigationEvents(::sendNavigation)
    }

    private fun sendNavigation(payload: Payload<NavigationPayload>) {
        when( val eventType = payload.value.type) {
            is NavigationEventType.ScreenView -> {
                // Only the name is passed on. FacebookSDK keeps it as the source it reports when
                // the session later goes to the background.
                logger.setScreenName(eventType.name)
            }
            else -> {
                // NOP
            }
        }
    }

    private fun sendCommerce(payload: Payload<CommercePayload>) {
        when(val eventType = payload.value.type) {
            is CommerceEventType.CheckoutComplete -> {
                logger.logCheckoutComplete(eventType.transaction)
            }
            is CommerceEventType.AddedToBasket -> {
                logger.logAddedToBasket(eventType.content)
            }
            else -> {
                // NOP
            }
        }
    }

    private fun sendContent(payload: Payload<ContentPayload>) {
        when(val eventType = payload.value.type) {
            is ContentEventType.ProductViewed -> {
                logger.logProductViewed(eventType.content)
            }
            else -> {
                // NOP
            }
        }
    }

    private fun sendSession(payload: Payload<SessionPayload>) {
        when(val eventType = payload.value.type) {
            is SessionEventType.SessionStatus -> {
                // The whole SessionStatus is passed, so the logger decides which status values it
                // reports.
                logger.logSessionStatusChange(eventType)
            }
            else -> {
                // NOP
            }
        }
    }

}
