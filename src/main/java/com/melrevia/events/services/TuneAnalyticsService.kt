/*
 * Forwards app events from five observed streams to an ITuneAnalyticsLogger, passing on only the
 * event subtypes the logger handles. connect registers one handler per stream and stores each
 * returned EventStream in a lateinit field. Those fields are assigned only in connect, so reading
 * one before connect has run throws UninitializedPropertyAccessException. Each handler reads
 * payload.value.type, matches it against the subtypes it knows, and calls at most one logger
 * method. Any other types are dropped without a log call.
 */
package com.melrevia.events.services

import com.melrevia.events.CommerceEventType
import com.melrevia.events.CommercePayload
import com.melrevia.events.ContentEventType
import com.melrevia.events.ContentPayload
import com.melrevia.events.NavigationEventType
import com.melrevia.events.NavigationPayload
import com.melrevia.events.ReferrerPayload
import com.melrevia.events.ReferrerType
import com.melrevia.events.SessionEventType
import com.melrevia.events.SessionPayload
import com.melrevia.events.observeCampaignEvents
import com.melrevia.events.observeCommerceEvents
import com.melrevia.events.observeContentEvents
import com.melrevia.events.observeNavigationEvents
import com.melrevia.events.observeSessionEvents
import com.garbelio.events.Event
import com.garbelio.events.EventStream
import com.garbelio.events.IEventStreamConnection
import com.garbelio.events.IEventStreamObserver

class TuneAnalyticsService(private val logger: ITuneAnalyticsLogger) : IEventStreamObserver {

    private lateinit var commerceStream: EventStream<CommercePayload>
    private lateinit var campaignStream: EventStream<ReferrerPayload>
    private lateinit var sessionStream: EventStream<SessionPayload>
    private lateinit var contentStream: EventStream<ContentPayload>
    private lateinit var navigationStream: EventStream<NavigationPayload>

    /**
     * Each handler is a method reference bound to this instance, so callbacks always reach this
     * instance's logger. Calling connect again replaces all five stored streams.
     */
    override fun connect(connection: IEventStreamConnection) {
        commerceStream = connection.observeCommerceEvents(this::sendCommerce)
        campaignStream = connection.observeCampaignEvents(this::sendReferrer)
        sessionStream = connection.observeSessionEvents(this::sendSession)
        contentStream = connection.observeContentEvents(this::sendContent)
        navigationStream = connection.observeNavigationEvents(this::sendNavigation)
    }

    private fun sendNavigation(payload: Event.Payload<NavigationPayload>) {
        val eventType = payload.value.type

        // Only ScreenView updates the screen name, and every other navigation type is ignored. The
        // name is stored by the logger for later session reporting, not logged as an event.
        if (eventType is NavigationEventType.ScreenView) {
            logger.setScreenName(eventType.name)
        }
    }

    private fun sendCommerce(payload: Event.Payload<CommercePayload>) {
        val eventType = payload.value.type

        // The checkout cases pass the event's transaction, while the basket case passes its
        // content. Each case picks a different logger method.
        when (eventType) {
            is CommerceEventType.CheckoutComplete -> {
                logger.logCheckoutComplete(eventType.transaction)
            }
            is CommerceEventType.CheckoutInitiated -> {
                logger.logCheckoutInitiated(eventType.transaction)
            }
            is CommerceEventType.AddedToBasket -> {
                logger.logAddedToBasket(eventType.content)
            }
        }
    }

    private fun sendContent(payload: Event.Payload<ContentPayload>) {
        val eventType = payload.value.type

        // ProductViewed is the only content event forwarded, and the else branch drops all the
        // others.
        when (eventType) {
            is ContentEventType.ProductViewed -> {
                logger.logProductViewed(eventType.content)
            }
            else -> {}
        }
    }

    private fun sendReferrer(payload: Event.Payload<ReferrerPayload>) {
        val event = payload.value.type

        when (event) {
            // The referrer string comes from the payload itself, not from the type. Only INSTALL
            // referrers reach the logger.
            ReferrerType.INSTALL -> logger.logInstall(payload.value.referrer)
            else -> {}
        }
    }

    private fun sendSession(payload: Event.Payload<SessionPayload>) {
        val event = payload.value.type

        // Registration hands over only the user, while SessionStatus hands over the whole event so
        // the logger can branch on its status.
        if (event is SessionEventType.Registration) {
            logger.logRegistration(event.user)
        } else if (event is SessionEventType.SessionStatus) {
            logger.logSessionStatusChange(event)
        }
    }
}
