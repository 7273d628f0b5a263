/*
 * Contract for wrappers receiving GenericAnalyticsEvent through logEvent.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.GenericAnalyticsEvent

interface IAnalyticsGeneric
{
    fun logEvent( event : GenericAnalyticsEvent )
}
