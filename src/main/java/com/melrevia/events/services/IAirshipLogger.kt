/*
 * Contract for sending push opt-in state and experimentation payloads to Airship.
 */
package com.melrevia.events.services

import com.melrevia.experimentation.ExperimentationPayload

interface IAirshipLogger {
    fun logPushOptIn(opt_in: Boolean)

    fun logExperimentation(payload: ExperimentationPayload)
}
