/*
 * Contract for wrappers receiving shipping-info events through addShippingInfo.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.AddShippingInfoEventAnalyticsEvent

interface IAnalyticsAddShippingInfo
{
    fun addShippingInfo( event : AddShippingInfoEventAnalyticsEvent )
}
