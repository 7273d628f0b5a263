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
    override fun b(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo): Boolean {
        val message = notificationInfo.b()
        // The !! throws if the message alert is null, so a notification without an alert crashes
        // this callback instead of being logged.
        logDebug(logTag(), "Notification foreground action. Alert: ${message.e()!!}")
        // Returning false leaves the foreground button action unhandled by this listener.
        return false
    }

    override fun a(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo) {
        val message = notificationInfo.b()
        logDebug(logTag(), "Notification background action. Alert: ${message.e()!!}")
    }

    override fun c(notificationInfo: NotificationInfo) {
        val message = notificationInfo.b()
        logDebug(logTag(), "Notification posted. Alert: ${message.e()!!}")
    }

    /**
     * Sends two analytics events for every click, both carrying the same sendId, and returns false
     * so the click is not marked as handled here.
     */
    override fun d(notificationInfo: NotificationInfo): Boolean {
        val message = notificationInfo.b()
        logDebug(logTag(), "User clicked notification. Alert: ${message.e()!!}")

        val map = message.d()
        // Prefer the "^d" action value, fall back to "^u", otherwise an empty id
        val sendId = if (map.containsKey("^d")) {
            map["^d"]?.c() ?: ""
        } else if (map.containsKey("^u")) {
            map["^u"]?.c() ?: ""
        } else {
            ""
        }

        // These fixed strings label every push click event the same way, whatever the
        // notification's content.
        val source = "Push Notification"
        val module = "Android Feature"

        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(source, module, sendId)
        )

        analyticsService.sendAnalyticsEvent(
            ReferrerAnalyticsEvent(sendId, ReferrerType.LAUNCH)
        )

        return false
    }

    override fun e(notificationInfo: NotificationInfo) {
        val message = notificationInfo.b()
        logDebug(logTag(), "User dismissed notification. Alert: ${message.e()!!}")
    }

    companion object
}
