/*
 * Contract for wrappers receiving BasketAnalyticsEvent, whose content may be null.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.BasketAnalyticsEvent

interface IAnalyticsAddedToBasket
{
    fun addedToBasket( event : BasketAnalyticsEvent )
}
