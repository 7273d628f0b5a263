/*
 * Holds the event name and payload builder for app banner analytics events.
 */
package com.melrevia.promptmessage.events

import com.garbelio.events.Event
import com.garbelio.events.GenericPayload

class AppBannerEvent {

    companion object {
        private const val ACTION_BANNER = "banner"
        private const val CATEGORY = "Real Estate"

        val APP_BANNER_EVENT = Event.Name("AppBannerEvent")

        /**
         * Pairs the fixed category and action with the caller's tag.
         */
        fun appBannerEventWithTag(tag: String) = GenericPayload(CATEGORY, ACTION_BANNER, tag)
    }
}
