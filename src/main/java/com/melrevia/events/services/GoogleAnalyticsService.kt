/*
 * Subscribes to thirteen event streams once connected and turns each payload into calls on the
 * injected Google Analytics logger. The ten generic streams map straight onto logEvent. Navigation
 * payloads split into screen views and universal-link events. Referrer payloads reach the logger
 * only for installs, and experimentation payloads produce one event per id. The stream handles are
 * lateinit fields that connect assigns, so reading one before connect throws
 * UninitializedPropertyAccessException.
 */
package com.melrevia.events.services

import com.melrevia.account.events.observeAccountEvent
import com.melrevia.authentication.events.observeBiometricEvent
import com.melrevia.events.observeCampaignEvents
import com.melrevia.events.NavigationEventType
import com.melrevia.events.observeNavigationEvents
import com.melrevia.events.NavigationPayload
import com.melrevia.events.ReferrerPayload
import com.melrevia.events.ReferrerType
import com.melrevia.experimentation.observeExperimentationEvents
import com.melrevia.experimentation.ExperimentationPayload
import com.melrevia.help.events.observeHelpEvent
import com.melrevia.home.events.observeBannerEvents
import com.melrevia.navigation.events.observeToolbarEvent
import com.melrevia.products.events.observeAddToBasketModalEvents
import com.melrevia.promo.events.observePromoEvent
import com.melrevia.promptmessage.events.observeAppBannerEvent
import com.melrevia.recentlyviewed.events.observeRecentlyViewedProductEvents
import com.melrevia.shop.events.observeDepartmentEvent
import com.garbelio.events.Event.Payload
import com.garbelio.events.EventStream
import com.garbelio.events.GenericPayload
import com.garbelio.events.IEventStreamConnection
import com.garbelio.events.IEventStreamObserver

/**
 * Every subscription callback goes to one of four private send methods, and each send method uses
 * only the logger.
 */
internal class GoogleAnalyticsService(private val logger: IGoogleAnalyticsLogger) : IEventStreamObserver {
    /**
     * Holds the handle returned by observeExperimentationEvents; each field here likewise keeps
     * the handle returned by its observe call.
     */
    private lateinit var experimentationStream: EventStream<ExperimentationPayload>
    private lateinit var addToBasketStream: EventStream<GenericPayload>
    private lateinit var navigationStream: EventStream<NavigationPayload>
    private lateinit var toolbarStream: EventStream<GenericPayload>
    private lateinit var accountStream: EventStream<GenericPayload>
    private lateinit var promoStream: EventStream<GenericPayload>
    private lateinit var appBannerStream: EventStream<GenericPayload>
    private lateinit var campaignStream: EventStream<ReferrerPayload>
    private lateinit var recentlyViewedStream: EventStream<GenericPayload>
    private lateinit var bannerStream: EventStream<GenericPayload>
    private lateinit var helpStream: EventStream<GenericPayload>
    private lateinit var biometricsStream: EventStream<GenericPayload>
    private lateinit var departmentsStream: EventStream<GenericPayload>

    /**
     * Calling connect again reassigns every handle with the result of a fresh observe call on the
     * new connection.
     */
    override fun connect(connection: IEventStreamConnection) {
        // Experimentation payloads carry a list of ids, so they go to sendExperimentation, which
        // fans them out instead of logging a single event.
        experimentationStream = connection.observeExperimentationEvents { sendExperimentation(it) }
        addToBasketStream = connection.observeAddToBasketModalEvents { sendEvent(it) }
        toolbarStream = connection.observeToolbarEvent { sendEvent(it) }
        accountStream = connection.observeAccountEvent { sendEvent(it) }
        promoStream = connection.observePromoEvent { sendEvent(it) }
        appBannerStream = connection.observeAppBannerEvent { sendEvent(it) }
        // Navigation and campaign payloads are typed and need their own handlers. The other ten
        // generic streams share sendEvent.
        navigationStream = connection.observeNavigationEvents { sendNavigation(it) }
        campaignStream = connection.observeCampaignEvents { sendReferrer(it) }
        recentlyViewedStream = connection.observeRecentlyViewedProductEvents { sendEvent(it) }
        bannerStream = connection.observeBannerEvents { sendEvent(it) }
        helpStream = connection.observeHelpEvent { sendEvent(it) }
        biometricsStream = connection.observeBiometricEvent { sendEvent(it) }
        departmentsStream = connection.observeDepartmentEvent { sendEvent(it) }
    }

    /**
     * Passes category, action and label through unchanged, so each generic payload becomes exactly
     * one logEvent call.
     */
    private fun sendEvent(payload: Payload<GenericPayload>) {
        logger.logEvent(payload.value.category, payload.value.action, payload.value.label)
    }

    private fun sendNavigation(payload: Payload<NavigationPayload>) {
        // A ScreenView is logged as a screen with its activity. A UniversalLink is logged as an
        // ordinary category, action and label event.
        when (val type = payload.value.type) {
            is NavigationEventType.ScreenView -> logger.logNavigation(type.name, type.activity)
            is NavigationEventType.UniversalLink -> logger.logEvent(
                type.category,
                type.action,
                type.label
            )
        }
    }

    /**
     * Only installs are forwarded. Every other ReferrerType hits the empty else branch and is
     * dropped without logging.
     */
    private fun sendReferrer(payload: Payload<ReferrerPayload>) {
        when (payload.value.type) {
            ReferrerType.INSTALL -> logger.logInstall(payload.value.referrer)
            else -> {}
        }
    }

    /**
     * Logs one event per id, all sharing the payload's category and action. For example, ids
     * ["a","b"] give two logEvent calls labelled "a" and "b", and an empty list logs nothing.
     */
    private fun sendExperimentation(payload: Payload<ExperimentationPayload>) {
        payload.value.ids.forEach { logger.logEvent(payload.value.category, payload.value.action, it) }
    }
}
