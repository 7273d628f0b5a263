/*
 * Defines the referrer event name and builds referrer payloads for an app install or an app
 * launch.
 */
package com.melrevia.events

import com.garbelio.events.Event

class CampaignEvents {
    companion object {
        val REFERRER_EVENT = Event.Name("ReferrerEvent")

        fun appInstall(referrer: String) = ReferrerPayload(ReferrerType.INSTALL, referrer)

        fun appLaunch(referrer: String, installLaunch: Boolean) = ReferrerPayload(ReferrerType.LAUNCH, referrer, installLaunch)
    }
}
