/*
 * Contract for wrappers receiving RemoveFromBasketAnalyticsEvent through removeFromBasket.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.RemoveFromBasketAnalyticsEvent

interface IAnalyticsRemoveFromBasket
{
    fun removeFromBasket( event : RemoveFromBasketAnalyticsEvent )
}
