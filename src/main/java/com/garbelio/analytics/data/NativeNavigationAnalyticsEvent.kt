/*
 * Navigation event naming a screen and category, and optionally holding an Activity reference.
 */
package com.garbelio.analytics.data

import android.app.Activity

data class NativeNavigationAnalyticsEvent(
    val screen: String = "",
    val category: String = "",
    val activity: Activity? = null
) : AnalyticsEvent()
