/*
 * Sends campaign launches and completed checkouts from an event stream connection to an
 * IAwinAnalyticsLogger. connect subscribes to the campaign and commerce streams, and each handler
 * ignores every type except the one it forwards.
 */
package com.melrevia.events.services

import com.melrevia.events.CommerceEventType
import com.melrevia.events.CommercePayload
import com.melrevia.events.ReferrerPayload
import com.melrevia.events.ReferrerType
import com.melrevia.events.observeCampaignEvents
import com.melrevia.events.observeCommerceEvents
import com.garbelio.events.Event
import com.garbelio.events.EventStream
import com.garbelio.events.IEventStreamConnection
import com.garbelio.events.IEventStreamObserver

class AwinAnalyticsService(private val logger : IAwinAnalyticsLogger) : IEventStreamObserver {
    private var campaignStream: EventStream<ReferrerPayload>? = null
    private var commerceStream: EventStream<CommercePayload>? = null

    override fun connect(connection: IEventStreamConnection) {
        campaignStream = connection.observeCampaignEvents(::sendReferrer)
        commerceStream = connection.observeCommerceEvents(::sendCommerce)
    }

    /**
     * Only LAUNCH referrers are logged, with the referrer and the payload's installLaunch flag;
     * other referrer types are ignored.
     */
    private fun sendReferrer(payload : Event.Payload<ReferrerPayload>) {
        when (payload.value.type) {
            ReferrerType.LAUNCH -> logger.logLaunch(payload.value.referrer, payload.value.installLaunch)
            else -> {}
        }
    }

    /**
     * Checkout initiation and basket additions are dropped here; only completed checkouts reach
     * the logger.
     */
    private fun sendCommerce(payload: Event.Payload<CommercePayload>) {
        when(val type = payload.value.type) {
            is CommerceEventType.CheckoutComplete -> logger.logCheckoutComplete(type.transaction)
            else -> {}
        }
    }
}
