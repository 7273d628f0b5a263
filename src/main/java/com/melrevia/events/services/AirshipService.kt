/*
 * Subscribes to experimentation and session event streams on connect and relays them to the
 * Airship logger. Every experimentation payload goes through unchanged. Of the session events,
 * only push opt-in ones reach the logger, and all other types are dropped.
 */
package com.melrevia.events.services

import com.melrevia.events.SessionEventType
import com.melrevia.events.observeSessionEvents
import com.melrevia.events.SessionPayload
import com.melrevia.experimentation.ExperimentationPayload
import com.melrevia.experimentation.observeExperimentationEvents
import com.garbelio.events.Event
import com.garbelio.events.EventStream
import com.garbelio.events.IEventStreamConnection
import com.garbelio.events.IEventStreamObserver

class AirshipService(
        private val logger: IAirshipLogger
) : IEventStreamObserver {

    /**
     * Set only by connect, so a second connect overwrites both fields with the new streams.
     */
    private var experimentationStream: EventStream<ExperimentationPayload>? = null
    private var sessionStream: EventStream<SessionPayload>? = null

    override fun connect(connection: IEventStreamConnection) {
        experimentationStream = connection.observeExperimentationEvents { payload ->
            sendExperimentation(payload)
        }
        sessionStream = connection.observeSessionEvents { payload -> sendSession(payload) }
    }

    private fun sendExperimentation(payload: Event.Payload<ExperimentationPayload>) =
            logger.logExperimentation(payload.value)

    private fun sendSession(payload: Event.Payload<SessionPayload>) {
            // The smart cast on type exposes opt_in inside the PushOptIn branch.
            when (val type = payload.value.type) {
                is SessionEventType.PushOptIn -> {
                    logger.logPushOptIn(type.opt_in)
                }
                else -> {}
            }
    }
}
