package com.melrevia

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.urbanairship.push.notifications.DefaultNotificationFactory

/**
 * AutoPilot - Application à la UA
 */
class UrbanAirshipAutoPilot : Autopilot() {

    companion object {
        /**
         * Channel ids are fixed once created on the device, so renaming this makes a new channel
         * rather than changing the old one.
         */
        private const val PRIVATE_CHANNEL_ID = "com.melrevia.notif.private"
        private const val PRIVATE_CHANNEL_NAME = "Private Channel"
    }

    /**
     * UA is ready
     *
     * @param airship Airship instance
     */
    override fun onAirshipReady(airship: UAirship) {

        // Enable user notifications
        airship.pushManager.userNotificationsEnabled = true

        // Create a notification factory with a color and icon.
        val factory = DefaultNotificationFactory(UAirship.getApplicationContext())
        // The color is resolved against the application context, which Airship holds; an activity
        // context is not used here.
        factory.setColor(ContextCompat.getColor(UAirship.getApplicationContext(), R.color.primary))

        factory.setSmallIconId(R.drawable.notification_icon)

        // Set it as the default
        UAirship.shared().pushManager.notificationFactory = factory

        // Create our private channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The service lookup can return null, and then no channel is created.
            UAirship.getApplicationContext().getSystemService(NotificationManager::class.java)?.apply {
                // Create our notification channel
                val privateChannel = NotificationChannel(PRIVATE_CHANNEL_ID, PRIVATE_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH).apply {
                    // Light and vibration settings only take effect at creation, because a channel
                    // cannot be changed afterwards.
                    enableLights(true)
                    enableVibration(true)
                    lightColor = android.graphics.Color.GREEN
                    // Private visibility hides the notification content on a secure lockscreen.
                    lockscreenVisibility = android.app.Notification.VISIBILITY_PRIVATE
                }

                createNotificationChannel(privateChannel)
            }
        }
    }

}
