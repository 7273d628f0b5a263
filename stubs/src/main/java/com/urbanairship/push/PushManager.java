// Stand-in for the push SDK's push manager (not served by any registry); see UAirship. It keeps
// the app's push settings, tag groups and notification factory in memory.
package com.urbanairship.push;

import com.urbanairship.push.notifications.NotificationFactory;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PushManager {
    private boolean userPushNotificationsEnabled;
    private boolean pushEnabled = true;
    private final Map<String, Set<String>> tagGroups = new HashMap<>();
    private NotificationFactory notificationFactory;

    /** The id of this install's push channel: none, as no channel is registered without the service. */
    public String getChannelId() {
        return null;
    }

    /** Whether the user allowed push notifications; off until the app turns it on. */
    public boolean getUserPushNotificationsEnabled() {
        return userPushNotificationsEnabled;
    }

    public void setUserPushNotificationsEnabled(boolean enabled) {
        this.userPushNotificationsEnabled = enabled;
    }

    /** The same setting under the name of the SDK's releases before 14. */
    public boolean getUserNotificationsEnabled() {
        return userPushNotificationsEnabled;
    }

    public boolean isUserNotificationsEnabled() {
        return userPushNotificationsEnabled;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        this.userPushNotificationsEnabled = enabled;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(boolean enabled) {
        this.pushEnabled = enabled;
    }

    public TagGroupsEditor editTagGroups() {
        return new TagGroupsEditor(tagGroups);
    }

    public NotificationFactory getNotificationFactory() {
        return notificationFactory;
    }

    public void setNotificationFactory(NotificationFactory factory) {
        this.notificationFactory = factory;
    }
}
