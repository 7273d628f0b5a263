/*
 * Receives Airship notification callbacks and turns them into debug logs. When a notification is
 * opened, it also turns it into analytics events. Every callback logs the message alert. Only
 * onNotificationOpened reads the message actions to pick a send id; it then sends a generic event
 * and a referrer launch event that share that id. Both Boolean callbacks return false.
 */
package com.garbelio.notifications.listeners

import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.data.ReferrerAnalyticsEvent
import com.garbelio.analytics.data.ReferrerType
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener

class AppNotificationListener(
    private val analyticsService: AnalyticsService
) : NotificationListener {
    override fun onNotificationForegroundAction(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo): Boolean {
        val message = notificationInfo.message
        // A null message alert is logged as "null", so a notification without an alert is still
        // logged by this callback.
        logDebug(logTag(), "Notification foreground action. Alert: ${message.alert}")
        // Returning false leaves the button action to the SDK's default handling.
        return false
    }

    override fun onNotificationBackgroundAction(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo) {
        val message = notificationInfo.message
        logDebug(logTag(), "Notification background action. Alert: ${message.alert}")
    }

    override fun onNotificationPosted(notificationInfo: NotificationInfo) {
        val message = notificationInfo.message
        logDebug(logTag(), "Notification posted. Alert: ${message.alert}")
    }

    override fun onNotificationOpened(notificationInfo: NotificationInfo): Boolean {
        val message = notificationInfo.message
        logDebug(logTag(), "User clicked notification. Alert: ${message.alert}")

        val map = message.actions
        // Prefer the "^d" action value, fall back to "^u", otherwise an empty id
        val sendId = if (map.containsKey("^d")) {
            map["^d"]?.string ?: ""
        } else if (map.containsKey("^u")) {
            map["^u"]?.string ?: ""
        } else {
            ""
        }

        val source = "Push Notification"
        val module = "Android Feature"

        // Both events are sent even when sendId is empty, the generic event first and then the
        // referrer event.
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(source, module, sendId)
        )

        analyticsService.sendAnalyticsEvent(
            ReferrerAnalyticsEvent(sendId, ReferrerType.LAUNCH)
        )

        // Returning false keeps the SDK's default open behavior, such as launching the app.
        return false
    }

    override fun onNotificationDismissed(notificationInfo: NotificationInfo) {
        val message = notificationInfo.message
        logDebug(logTag(), "User dismissed notification. Alert: ${message.alert}")
    }

    companion object
}
