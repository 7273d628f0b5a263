/*
 * Holds the experimentation event name and builds payloads with a fixed category and action for
 * the given experiment ids.
 */
package com.melrevia.experimentation

import com.garbelio.events.Event

class ExperimentationEvent {
    companion object {
        val EXPERIMENTATION_EVENT = Event.Name("ExperimentationEvent")
        private const val ACTION = "Fire"
        private const val CATEGORY = "Experiments"

        fun experimentationPresented(ids: List<String>) = ExperimentationPayload(CATEGORY, ACTION, ids)
    }
}
