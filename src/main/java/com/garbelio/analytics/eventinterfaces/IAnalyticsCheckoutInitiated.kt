/*
 * Contract for wrappers receiving CheckoutAnalyticsEvent through checkoutInitiated.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.CheckoutAnalyticsEvent

interface IAnalyticsCheckoutInitiated
{
    fun checkoutInitiated( event : CheckoutAnalyticsEvent )
}
