/*
 * Contract AwinAnalyticsAPI implements to post each completed order it can attribute.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.TransactionAnalyticsEvent

interface IAnalyticsCheckoutComplete
{
    fun checkoutComplete( event : TransactionAnalyticsEvent )
}
