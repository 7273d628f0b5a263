/*
 * Contract for wrappers receiving ShareAnalyticsEvent through sendShareSheetEvent.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.ShareAnalyticsEvent

interface IAnalyticsShare
{
    fun sendShareSheetEvent( event : ShareAnalyticsEvent )
}
