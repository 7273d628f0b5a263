/*
 * Push SDK set-up in two parts. The companion builds config options carrying the app's
 * notification icon. onAirshipReady turns on user notifications and builds the notification
 * factory from the icon in the SDK's config. It also installs the analytics listener.
 */
package com.garbelio.notifications.callbacks

import android.app.Application
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.notifications.R
import com.garbelio.notifications.listeners.AppNotificationListener
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.urbanairship.push.notifications.DefaultNotificationFactory

/**
 * Set-up of the push SDK once it is ready: user notifications on, the app's notification icon, and
 * the listener that sends each notification's events to analytics.
 */
class AirshipAutoPilot(private val analyticsService: AnalyticsService) : Autopilot() {

    override fun onAirshipReady(airship: UAirship) {
        airship.pushManager.userNotificationsEnabled = true

        val factory = DefaultNotificationFactory(UAirship.getApplicationContext())
        // The small icon comes from the SDK's config options in use, not from the resource
        // directly.
        factory.setSmallIconId(airship.airshipConfigOptions.notificationIcon)
        airship.pushManager.notificationFactory = factory

        // The push manager holds one listener, so this assignment replaces any set earlier.
        airship.pushManager.notificationListener = AppNotificationListener(analyticsService)
    }

    companion object {
        fun createAirshipConfig(application: Application): AirshipConfigOptions =
            AirshipConfigOptions.Builder()
                .setNotificationIcon(R.drawable.notification_icon)
                .build()
    }
}
