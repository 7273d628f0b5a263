/*
 * Analytics event that carries a single Criteo payload as it is.
 */
package com.garbelio.analytics.data

import com.garbelio.domain.analytics.CriteoPayload

data class CriteoAnalyticsEvent(val payload: CriteoPayload) : AnalyticsEvent()
