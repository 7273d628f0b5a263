/*
 * Event carrying a referrer string, empty by default, and a required ReferrerType.
 */
package com.garbelio.analytics.data

data class ReferrerAnalyticsEvent(
    val referrer: String = "",
    val type: ReferrerType
) : AnalyticsEvent()
