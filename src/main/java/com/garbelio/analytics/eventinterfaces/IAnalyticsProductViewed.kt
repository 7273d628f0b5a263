/*
 * Contract for wrappers receiving ProductViewedAnalyticsEvent through productViewed.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.ProductViewedAnalyticsEvent

interface IAnalyticsProductViewed
{
    fun productViewed( event : ProductViewedAnalyticsEvent )
}
