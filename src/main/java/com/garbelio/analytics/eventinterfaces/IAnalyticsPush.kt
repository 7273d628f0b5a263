/*
 * Contract for wrappers receiving PushOptInAnalyticsEvent through pushOptInEvent.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.PushOptInAnalyticsEvent

interface IAnalyticsPush
{
    fun pushOptInEvent( event : PushOptInAnalyticsEvent )
}
