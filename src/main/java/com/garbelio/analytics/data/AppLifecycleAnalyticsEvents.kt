/*
 * Carry the Activity that started or stopped to IAnalyticsAppStart and IAnalyticsAppStop.
 */
package com.garbelio.analytics.data

import android.app.Activity

data class AppStartAnalyticsEvent(val activity: Activity) : AnalyticsEvent()

data class AppStopAnalyticsEvent(val activity: Activity) : AnalyticsEvent()
