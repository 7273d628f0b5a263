/*
 * Contract for wrappers receiving ExperimentationAnalyticsEvent through experimentationItems.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.ExperimentationAnalyticsEvent

interface IAnalyticsExperimentation
{
    fun experimentationItems( event : ExperimentationAnalyticsEvent )
}
