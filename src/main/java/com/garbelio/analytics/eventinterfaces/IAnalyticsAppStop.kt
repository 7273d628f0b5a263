/*
 * Contract for wrappers told of app stop along with its Activity.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.AppStopAnalyticsEvent

interface IAnalyticsAppStop
{
    fun onAppStop( event : AppStopAnalyticsEvent )
}
