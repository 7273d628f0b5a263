/*
 * A class also implementing IAnalyticsWebNavigation gets two logNavigation overloads, told apart
 * by parameter type.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent

interface IAnalyticsNavigation
{
    fun logNavigation( event : NativeNavigationAnalyticsEvent )
}
