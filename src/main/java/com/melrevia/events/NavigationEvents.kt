/*
 * Holds the navigation event name and builds NavigationPayload values for screen views and
 * universal links.
 */
package com.melrevia.events

import android.app.Activity
import com.garbelio.events.Event

class NavigationEvents {
    companion object {
        val NAVIGATION_EVENT = Event.Name("NavigationEvent")

        fun screenView(name: String, activity: Activity) =
            NavigationPayload(NavigationEventType.ScreenView(name, activity))

        /**
         * Callers give only the action and label, and the category is always the private
         * UNIVERSAL_LINK_CATEGORY value.
         */
        fun universalLink(action: String, label: String) = NavigationPayload(
            NavigationEventType.UniversalLink(
                category = UNIVERSAL_LINK_CATEGORY,
                action = action,
                label = label
            )
        )

        private const val UNIVERSAL_LINK_CATEGORY = "Universal Link"
    }
}
