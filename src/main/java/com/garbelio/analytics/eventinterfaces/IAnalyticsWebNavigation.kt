/*
 * Shares the logNavigation name with IAnalyticsNavigation; the parameter type selects the
 * overload.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.WebNavigationAnalyticsEvent

interface IAnalyticsWebNavigation
{
    fun logNavigation( event : WebNavigationAnalyticsEvent )
}
