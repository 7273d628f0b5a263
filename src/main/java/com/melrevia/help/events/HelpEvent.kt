/*
 * Defines the help analytics event name and builds its payloads. Both builders share one fixed
 * category and the same action prefix.
 */
package com.melrevia.help.events

import com.garbelio.events.Event
import com.garbelio.events.GenericPayload

class HelpEvent {

    companion object {
        private const val CATEGORY = "Real Estate"
        private const val ACTION = "Help"

        val HELP_EVENT = Event.Name("HelpEvent")

        fun sectionSelected(sectionName: String) =
            GenericPayload(
                category = CATEGORY,
                action = ACTION,
                label = sectionName
            )

        /**
         * Puts the section into the action, so section "Billing" gives action "Help - Billing",
         * with the question text as the label.
         */
        fun questionSelected(sectionName: String, question: String) =
            GenericPayload(
                category = CATEGORY,
                action = "$ACTION - $sectionName",
                label = question
            )
    }
}
