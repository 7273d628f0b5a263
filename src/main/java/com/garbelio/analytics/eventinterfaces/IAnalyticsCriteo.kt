package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.CriteoAnalyticsEvent

/**
 * Used for Criteo style events
 */
interface IAnalyticsCriteo
{
    // Implementations forward the event to Criteo; the interface itself adds no filtering or
    // consent check.
    fun sendCriteoEvent( event : CriteoAnalyticsEvent)
}
