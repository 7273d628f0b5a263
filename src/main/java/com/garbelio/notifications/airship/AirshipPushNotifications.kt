/*
 * Starts the Airship push SDK for the app and sends push opt-in analytics. initialize builds the
 * config and autopilot through AirshipAutoPilot and hands both to UAirship.takeOff. It then
 * requests the Firebase Messaging token asynchronously, only so that it can be logged; the token
 * is not kept.
 */
package com.garbelio.notifications.airship

import android.app.Application
import com.google.firebase.messaging.FirebaseMessaging
import com.garbelio.analytics.data.PushOptInAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.notifications.callbacks.AirshipAutoPilot
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.urbanairship.UAirship

class AirshipPushNotifications(
    private val application: Application,
    private val analyticsService: AnalyticsService
) {
    /**
     * The config is created first because takeOff consumes it together with the autopilot. The
     * token request starts afterwards and neither waits for Airship nor depends on it.
     */
    fun initialize() {
        /**
         * Init SDK
         */
        // Set airship config
        val config = AirshipAutoPilot.createAirshipConfig(application)

        // Create the autopilot instance
        val autopilot = AirshipAutoPilot(analyticsService)

        // Initialize takeOff and airship instance
        UAirship.takeOff(application, config, autopilot)

        /**
         * Log FCM Registration Token
         */
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener {
                // On failure the exception is logged and the listener returns early, so no token
                // line is written.
                if (!it.isSuccessful) {
                    logError(logTag(), "Fetching FCM registration token failed", it.exception)
                    return@addOnCompleteListener
                }

                val token = it.result

                logDebug(logTag(), "FCM Token: $token")
            }
    }

    /**
     * Manually track push opt in
     */
    fun trackPushOptIn(enabled: Boolean) {
        // The given flag is sent as is; nothing here checks the real notification permission
        // state.
        analyticsService.sendAnalyticsEvent(
            PushOptInAnalyticsEvent(enabled)
        )
    }

    companion object
}
