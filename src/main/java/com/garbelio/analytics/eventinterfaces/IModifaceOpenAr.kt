/*
 * Contract for wrappers receiving ModifaceAnalyticsEvent through modifaceOpenAr.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.ModifaceAnalyticsEvent

interface IModifaceOpenAr
{
    fun modifaceOpenAr( event : ModifaceAnalyticsEvent )
}
