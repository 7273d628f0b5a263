/*
 * Contract for wrappers receiving ViewBasketAnalyticsEvent through viewBasket.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.ViewBasketAnalyticsEvent

interface IAnalyticsViewBasket
{
    fun viewBasket( event : ViewBasketAnalyticsEvent )
}
