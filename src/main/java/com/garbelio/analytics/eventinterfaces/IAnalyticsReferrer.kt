/*
 * Contract AwinAnalyticsAPI implements to read click ids from referrer events.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.ReferrerAnalyticsEvent

interface IAnalyticsReferrer
{
    fun logReferrer( event : ReferrerAnalyticsEvent )
}
