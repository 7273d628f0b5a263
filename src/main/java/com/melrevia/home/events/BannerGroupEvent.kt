/*
 * Builds banner group event payloads that share one event name and one fixed category. The swipe
 * variant fixes the label, so callers pass only the action.
 */
package com.melrevia.home.events

import com.garbelio.events.Event
import com.garbelio.events.GenericPayload

class BannerGroupEvent {

    companion object {

        private const val CATEGORY = "Real Estate"
        private const val SWIPE_LABEL = "Swipe"

        val BANNER_EVENT = Event.Name("BannerGroupEvent")

        fun bannerEvent(action: String, label: String): GenericPayload =
            GenericPayload(CATEGORY, action, label)

        fun bannerSwipeEvent(action: String): GenericPayload =
            bannerEvent(action = action, label = SWIPE_LABEL)

    }
}
