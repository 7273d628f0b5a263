/*
 * Forwards app events from an event stream connection to an IAppsFlyerLogger. connect subscribes
 * to the commerce, session, campaign and content streams and registers one private handler for
 * each. Each handler reads the payload's type and calls the matching logger method with that
 * type's data. Referrer events other than INSTALL, and session types without a branch, are dropped
 * without being logged. Nothing is forwarded until connect has run.
 */
package com.melrevia.events.services

import com.melrevia.events.CommerceEventType
import com.melrevia.events.CommercePayload
import com.melrevia.events.ContentEventType
import com.melrevia.events.ContentPayload
import com.melrevia.events.ReferrerPayload
import com.melrevia.events.ReferrerType
import com.melrevia.events.SessionEventType
import com.melrevia.events.SessionPayload
import com.melrevia.events.observeCampaignEvents
import com.melrevia.events.observeCommerceEvents
import com.melrevia.events.observeContentEvents
import com.melrevia.events.observeSessionEvents
import com.garbelio.events.Event
import com.garbelio.events.EventStream
import com.garbelio.events.IEventStreamConnection
import com.garbelio.events.IEventStreamObserver

class AppsFlyerService(private val logger: IAppsFlyerLogger) : IEventStreamObserver {
    /**
     * Set by connect from the observe calls; null before connect.
     */
    private var commerceStream: EventStream<CommercePayload>? = null
    private var campaignStream: EventStream<ReferrerPayload>? = null
    private var sessionStream: EventStream<SessionPayload>? = null
    private var contentStream: EventStream<ContentPayload>? = null

    /**
     * Calling connect again overwrites all four fields with the newly returned streams.
     */
    override fun connect(connection: IEventStreamConnection) {
        commerceStream = connection.observeCommerceEvents(::sendCommerce)
        sessionStream = connection.observeSessionEvents(::sendSession)
        campaignStream = connection.observeCampaignEvents(::sendReferrer)
        contentStream = connection.observeContentEvents(::sendContent)
    }

    private fun sendCommerce(payload: Event.Payload<CommercePayload>) {
        when (val type = payload.value.type) {
            is CommerceEventType.CheckoutComplete -> logger.logCheckoutComplete(type.transaction)
            is CommerceEventType.CheckoutInitiated -> logger.logCheckoutInitiated(type.transaction)
            is CommerceEventType.AddedToBasket -> logger.logAddedToBasket(type.content)
        }
    }

    /**
     * Only install referrers reach the logger, and the referrer string is passed through
     * unchanged.
     */
    private fun sendReferrer(payload: Event.Payload<ReferrerPayload>) {
        when (payload.value.type) {
            ReferrerType.INSTALL -> logger.logInstall(payload.value.referrer)
            else -> {}
        }
    }

    /**
     * A login passes both its method and its id; the else branch drops any other session type.
     */
    private fun sendSession(payload: Event.Payload<SessionPayload>) {
        when (val type = payload.value.type) {
            is SessionEventType.LogIn -> logger.logLogIn(type.method, type.id)
            is SessionEventType.Registration -> logger.logRegistration(type.user)
            is SessionEventType.PushOptIn -> logger.logPushOptIn(type.opt_in)
            else -> {}
        }
    }

    /**
     * Each content type maps to exactly one logger call; a category view sends its department
     * along with the category.
     */
    private fun sendContent(payload: Event.Payload<ContentPayload>) {
        when (val type = payload.value.type) {
            is ContentEventType.ProductViewed -> logger.logProductViewed(type.content)
            is ContentEventType.DepartmentViewed -> logger.logDepartmentViewed(type.department)
            is ContentEventType.CategoryViewed -> logger.logCategoryViewed(type.department, type.category)
            is ContentEventType.SearchQuery -> logger.logSearchQuery(type.query)
        }
    }
}
