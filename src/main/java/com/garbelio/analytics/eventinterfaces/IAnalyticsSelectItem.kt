/*
 * Contract for wrappers receiving SelectItemAnalyticsEvent through selectItem.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.SelectItemAnalyticsEvent

interface IAnalyticsSelectItem
{
    fun selectItem( event : SelectItemAnalyticsEvent )
}
