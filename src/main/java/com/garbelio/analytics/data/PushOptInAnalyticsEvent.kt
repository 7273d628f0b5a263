/*
 * Event recording a single opt-in flag for push notifications.
 */
package com.garbelio.analytics.data

data class PushOptInAnalyticsEvent(val optIn: Boolean) : AnalyticsEvent()
