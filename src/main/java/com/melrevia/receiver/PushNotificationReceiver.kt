/*
 * Receives Airship push callbacks, logs channel and notification events, and reports notification
 * taps to the tracking controller. onReceive injects the receiver's fields before it hands the
 * intent to the Airship base class, which leads to the callback overrides below. So
 * trackingController can only be used after that injection. The tap handler picks a destination
 * string from the message actions and sends it as the tracked event's label.
 */
package com.melrevia.receiver

import android.content.Context
import android.content.Intent
import android.util.Log
import com.melrevia.tracking.ITrackingController
import com.urbanairship.AirshipReceiver
import com.urbanairship.push.PushMessage
import dagger.android.AndroidInjection
import javax.inject.Inject

class PushNotificationReceiver : AirshipReceiver() {

    @Inject
    lateinit var trackingController: ITrackingController

    override fun onReceive(context: Context, intent: Intent?) {
        // Injection has to run before super.onReceive, because the callbacks reached through it,
        // such as onNotificationOpened, read the lateinit trackingController. Reversing the order
        // would read that property before it is set.
        AndroidInjection.inject(this, context)
        super.onReceive(context, intent)
    }

    override fun onChannelCreated(context: Context, channelId: String) {
        Log.i(TAG, "Channel registration created. Channel Id:$channelId.")
    }

    override fun onChannelUpdated(context: Context, channelId: String) {
        Log.i(TAG, "Channel registration updated. Channel Id:$channelId.")
    }

    override fun onChannelRegistrationFailed(context: Context) {
        Log.i(TAG, "Channel registration failed.")
    }

    override fun onPushReceived(
        context: Context,
        message: PushMessage,
        notificationPosted: Boolean
    ) {
        Log.i(TAG, "Received push notification. Alert: ${message.alert}")
    }

    override fun onNotificationOpened(
        context: Context,
        notificationInfo: NotificationInfo
    ): Boolean {
        val message = notificationInfo.message
        Log.i(TAG, "User clicked notification. Alert: ${message.alert}")

        // The ACTIONS_DEEPLINK_KEY action wins over the ACTIONS_WEBURL_KEY action when both are
        // present. If neither key exists, or the chosen action value has no string, the tracked
        // label is empty.
        val destination = when {
            message.actions.containsKey(ACTIONS_DEEPLINK_KEY) -> {
                message.actions[ACTIONS_DEEPLINK_KEY]?.string.orEmpty()
            }
            message.actions.containsKey(ACTIONS_WEBURL_KEY) -> {
                message.actions[ACTIONS_WEBURL_KEY]?.string.orEmpty()
            }
            else -> ""
        }

        trackingController.trackEvent("Android Feature", "Push Notification", destination)

        // Return false if we do not want the default
        // handler to launch the deep link/web url.
        return false
    }

    override fun onNotificationOpened(
        context: Context,
        notificationInfo: NotificationInfo,
        actionButtonInfo: ActionButtonInfo
    ): Boolean {
        // Button taps are only logged here and are not sent to the tracking controller.
        val actionId = actionButtonInfo.buttonId
        val message = notificationInfo.message

        Log.i(TAG, "User clicked notification button. Button ID: $actionId " +
                "Alert: ${message.alert}")

        // Return false if we did not launch the activity from this method
        return false
    }

    override fun onNotificationDismissed(context: Context, notificationInfo: NotificationInfo) {
        val message = notificationInfo.message

        Log.i(TAG, "Notification dismissed. Alert: ${message.alert}. " +
                "Notification ID: ${notificationInfo.notificationId}")
    }

    companion object {
        private const val TAG = "IntentReceiver"
        private const val ACTIONS_WEBURL_KEY = "^u"
        private const val ACTIONS_DEEPLINK_KEY = "^d"
    }
}
