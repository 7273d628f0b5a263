/*
 * Contract that GoogleAnalyticsService calls for install referrers, screen views and category,
 * action and label events.
 */
package com.melrevia.events.services

import android.app.Activity

interface IGoogleAnalyticsLogger {
    fun logInstall(referrer: String)
    fun logNavigation(screen: String, activity: Activity)
    fun logEvent(category: String, action: String, label: String)
}
