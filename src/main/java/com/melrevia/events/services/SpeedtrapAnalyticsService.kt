/*
 * Turns four kinds of app events into calls on the analytics logger. connect subscribes to the
 * experimentation, navigation, campaign and content streams and keeps each returned stream in its
 * own field. Each stream routes its payloads to a matching send method. Each send method passes on
 * only the events the logger records and drops the rest.
 */
package com.melrevia.events.services

import com.melrevia.events.ContentEventType
import com.melrevia.events.ContentPayload
import com.melrevia.events.NavigationEventType
import com.melrevia.events.NavigationPayload
import com.melrevia.events.ReferrerPayload
import com.melrevia.events.ReferrerType
import com.melrevia.events.observeCampaignEvents
import com.melrevia.events.observeContentEvents
import com.melrevia.events.observeNavigationEvents
import com.melrevia.experimentation.ExperimentationPayload
import com.melrevia.experimentation.observeExperimentationEvents
import com.garbelio.events.Event
import com.garbelio.events.EventStream
import com.garbelio.events.IEventStreamConnection
import com.garbelio.events.IEventStreamObserver

class SpeedtrapAnalyticsService(private val logger: ISpeedtrapAnalyticsLogger) :
    IEventStreamObserver {

    /**
     * All four fields stay null until connect runs, and each is then set once per connect call.
     */
    private var experimentationStream: EventStream<ExperimentationPayload>? = null
    private var navigationStream: EventStream<NavigationPayload>? = null
    private var campaignStream: EventStream<ReferrerPayload>? = null
    private var contentStream: EventStream<ContentPayload>? = null

    override fun connect(connection: IEventStreamConnection) {
        experimentationStream = connection.observeExperimentationEvents { sendExperimentation(it) }
        navigationStream = connection.observeNavigationEvents { sendNavigation(it) }
        campaignStream = connection.observeCampaignEvents { sendReferrer(it) }
        contentStream = connection.observeContentEvents { sendContent(it) }
    }

    /**
     * Only ScreenView events are logged, and only their name is passed; the activity is not used
     * here.
     */
    private fun sendNavigation(payload: Event.Payload<NavigationPayload>) {
        when (val type = payload.value.type) {
            is NavigationEventType.ScreenView -> {
                logger.logNavigation(type.name)
            }
            else -> {}
        }
    }

    private fun sendExperimentation(payload: Event.Payload<ExperimentationPayload>) {
        // The whole id list is passed on unchanged, so any joining or formatting is left to the
        // logger.
        logger.logExperimentation(payload.value.ids)
    }

    private fun sendReferrer(payload: Event.Payload<ReferrerPayload>) {
        when (payload.value.type) {
            ReferrerType.LAUNCH -> {
                // A launch flagged as an install launch is reported under the install referrer
                // key, and any other launch under the launch referrer key. The referrer text is
                // passed as is.
                logger.logReferrer(
                    if (payload.value.installLaunch) SpeedtrapSDK.speedtrapInstallReferrer
                    else SpeedtrapSDK.speedtrapLaunchReferrer,
                    payload.value.referrer
                )
            }
            ReferrerType.INSTALL -> {
                // not logged
            }
        }
    }

    private fun sendContent(payload: Event.Payload<ContentPayload>) {
        // Only search queries reach the logger, carrying just the query text; other content types
        // fall into the empty else branch.
        when (val type = payload.value.type) {
            is ContentEventType.SearchQuery -> {
                logger.logSearchQuery(type.query)
            }
            else -> {}
        }
    }
}
