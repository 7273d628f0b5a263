// Stand-in for the push SDK's broadcast receiver base (not served by any registry; the SDK's
// before version 12). It hands the SDK's push broadcasts to the app's callbacks: a channel update
// (ACTION_CHANNEL_UPDATED, extras "channel_id", "channel_created"), a push received
// (ACTION_PUSH_RECEIVED, extras "push_message" Bundle, "notification_posted"), a notification
// opened (ACTION_NOTIFICATION_OPENED, "push_message", "notification_id", optional "button_id") or
// dismissed (ACTION_NOTIFICATION_DISMISSED). When the app's open callback returns false, the
// default open runs: the push's deep link ("^d") in this app, else its web address ("^u"), else
// the app's launcher screen.
package com.urbanairship;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import com.urbanairship.actions.ActionValue;
import com.urbanairship.push.PushMessage;

public class AirshipReceiver extends BroadcastReceiver {
    public static final String ACTION_CHANNEL_UPDATED = "com.urbanairship.push.CHANNEL_UPDATED";
    public static final String ACTION_PUSH_RECEIVED = "com.urbanairship.push.RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "com.urbanairship.push.OPENED";
    public static final String ACTION_NOTIFICATION_DISMISSED = "com.urbanairship.push.DISMISSED";

    public static class NotificationInfo {
        private final PushMessage message;
        private final int notificationId;

        NotificationInfo(PushMessage message, int notificationId) {
            this.message = message;
            this.notificationId = notificationId;
        }

        public PushMessage getMessage() {
            return message;
        }

        public int getNotificationId() {
            return notificationId;
        }
    }

    public static class ActionButtonInfo {
        private final String buttonId;

        ActionButtonInfo(String buttonId) {
            this.buttonId = buttonId;
        }

        public String getButtonId() {
            return buttonId;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) return;
        Bundle push = intent.getBundleExtra("push_message");
        NotificationInfo info = new NotificationInfo(new PushMessage(push), intent.getIntExtra("notification_id", -1));
        switch (intent.getAction()) {
            case ACTION_CHANNEL_UPDATED:
                String channelId = intent.getStringExtra("channel_id");
                if (channelId == null) onChannelRegistrationFailed(context);
                else if (intent.getBooleanExtra("channel_created", false)) onChannelCreated(context, channelId);
                else onChannelUpdated(context, channelId);
                break;
            case ACTION_PUSH_RECEIVED:
                onPushReceived(context, info.getMessage(), intent.getBooleanExtra("notification_posted", false));
                break;
            case ACTION_NOTIFICATION_OPENED:
                String buttonId = intent.getStringExtra("button_id");
                boolean launched = buttonId == null
                        ? onNotificationOpened(context, info)
                        : onNotificationOpened(context, info, new ActionButtonInfo(buttonId));
                if (!launched) openDefault(context, info.getMessage());
                break;
            case ACTION_NOTIFICATION_DISMISSED:
                onNotificationDismissed(context, info);
                break;
            default:
                break;
        }
    }

    /** The default open of a push that the app did not handle; NotificationProxyActivity runs it too. */
    public static void openDefault(Context context, PushMessage message) {
        ActionValue deepLink = message.getActions().get("^d");
        ActionValue webUrl = message.getActions().get("^u");
        Intent open;
        if (deepLink != null && deepLink.getString() != null) {
            open = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink.getString())).setPackage(context.getPackageName());
        } else if (webUrl != null && webUrl.getString() != null) {
            open = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl.getString()));
        } else {
            open = launcher(context);
        }
        if (open == null) return;
        try {
            context.startActivity(open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Log.w("Airship", "Nothing opens " + open.getData(), e);
        }
    }

    private static Intent launcher(Context context) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        String application = context.getApplicationContext().getClass().getName();
        for (ResolveInfo launcher : context.getPackageManager().queryIntentActivities(main, PackageManager.GET_META_DATA)) {
            Bundle meta = launcher.activityInfo.metaData;
            if (meta != null && application.equals(meta.getString("application"))) return main.setClassName(context, launcher.activityInfo.name);
        }
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    protected void onChannelCreated(Context context, String channelId) {
    }

    protected void onChannelUpdated(Context context, String channelId) {
    }

    protected void onChannelRegistrationFailed(Context context) {
    }

    protected void onPushReceived(Context context, PushMessage message, boolean notificationPosted) {
    }

    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo) {
        return false;
    }

    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo, ActionButtonInfo actionButtonInfo) {
        return false;
    }

    protected void onNotificationDismissed(Context context, NotificationInfo notificationInfo) {
    }
}
