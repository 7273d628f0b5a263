/*
 * Contract for wrappers receiving AddPaymentInfoAnalyticsEvent through addPaymentInfo.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.AddPaymentInfoAnalyticsEvent

interface IAnalyticsAddPaymentInfo
{
    fun addPaymentInfo( event : AddPaymentInfoAnalyticsEvent )
}
