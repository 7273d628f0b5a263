/*
 * Defines the event name and the two opt-in choice payloads used by the biometric tracking
 * helpers, all under one shared tracking category.
 */
package com.melrevia.authentication.events

import com.garbelio.events.Event
import com.garbelio.events.GenericPayload

class BiometricEvent {

    companion object {

        private const val CATEGORY = "app - touch ID"

        val BIOMETRIC_EVENT = Event.Name("BiometricEvent")
        val TOUCH_ID_OPT_IN_ENABLE = GenericPayload(CATEGORY, "touch id opt-in", "Enable")
        val TOUCH_ID_OPT_IN_NOT_NOW = GenericPayload(CATEGORY, "touch id opt-in", "Not Now")
    }
}
