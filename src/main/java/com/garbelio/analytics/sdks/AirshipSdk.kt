package com.garbelio.analytics.sdks

import com.garbelio.analytics.data.ConsentSDK
import com.garbelio.analytics.data.PushOptInAnalyticsEvent
import com.garbelio.analytics.eventinterfaces.IAnalyticsPush
import com.garbelio.analytics.eventinterfaces.IConsentSDK
import com.garbelio.consent.IConsentController
import com.urbanairship.UAirship

class AirshipSdk  : IConsentSDK, IConsentController, IAnalyticsPush
{
    // Shared Airship instance, resolved on first use
    private val tracker by lazy { UAirship.shared() }

    override val consentSDKId = ConsentSDK.AirshipAnalyticsService

    // Runs the block only when UAirship.J() or UAirship.I() is true, otherwise it is silently
    // skipped, so early opt-in or opt-out calls are lost rather than queued.
    private fun isAirshipInitialised(block: () -> Unit)
    {
        // Only runs the block once Airship is available
        if(UAirship.isFlying() || UAirship.isTakingOff()) block()
    }

    override fun optIn()
    {
        isAirshipInitialised {
            // enable privacy manager feature flag 64
            tracker.getPrivacyManager().enable(64)
        }
    }

    override fun optOut()
    {
        isAirshipInitialised {
            // disable privacy manager feature flag 64
            tracker.getPrivacyManager().disable(64)
        }
    }


    // Unlike optIn and optOut, this is not wrapped in isAirshipInitialised, so it touches the
    // tracker even when neither check passes.
    override fun pushOptInEvent(event: PushOptInAnalyticsEvent)
    {
        // enable or disable privacy manager feature flag 4 to match the user's choice
        if ( event.optIn )
        {
            tracker.getPrivacyManager().enable(4)
        }
        else
        {
            tracker.getPrivacyManager().disable(4)
        }

        // forward the opt-in choice to Airship
        tracker.getPushManager().setUserNotificationsEnabled( event.optIn )
    }
}
