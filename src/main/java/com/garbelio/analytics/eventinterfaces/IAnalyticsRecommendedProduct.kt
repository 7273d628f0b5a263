package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.RecommendedProductEvent

/** To Send Events when a Recommended Product is Selected */
interface IAnalyticsRecommendedProduct
{
    // Called once per selected recommended product, with the event describing that selection.
    fun onSelectRecommendedProduct( event : RecommendedProductEvent )
}
