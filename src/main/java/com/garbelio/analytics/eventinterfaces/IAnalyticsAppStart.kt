/*
 * Contract for wrappers told of app start along with its Activity.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.AppStartAnalyticsEvent

interface IAnalyticsAppStart
{
    fun onAppStart( event : AppStartAnalyticsEvent )
}
