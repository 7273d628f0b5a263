/*
 * Contract for wrappers that receive sign-in events and registration events, each through its own
 * method.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.LoginAnalyticsEvent
import com.garbelio.analytics.data.RegisteredAnalyticsEvent

interface IAnalyticsAuthentication
{
    fun logIn( event : LoginAnalyticsEvent )
    fun registration( event : RegisteredAnalyticsEvent )
}
