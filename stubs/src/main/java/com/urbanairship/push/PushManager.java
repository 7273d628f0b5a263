// Stand-in for the push SDK's push manager (not served by any registry); see UAirship.
package com.urbanairship.push;

import com.urbanairship.push.notifications.NotificationFactory;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class PushManager {
    private boolean userPushNotificationsEnabled;
    private boolean pushEnabled;
    /** The tags this install carries, by group, as the app last applied them. */
    private final Map<String, Set<String>> tagGroups = new HashMap<>();
    private NotificationFactory notificationFactory;
    private NotificationListener notificationListener;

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

    /** The same switch under the SDK's older names, which program M calls. */
    public boolean getUserNotificationsEnabled() {
        return userPushNotificationsEnabled;
    }

    public boolean isUserNotificationsEnabled() {
        return userPushNotificationsEnabled;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        this.userPushNotificationsEnabled = enabled;
    }

    /** Whether push is enabled for this install; off until the app turns it on. */
    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(boolean enabled) {
        this.pushEnabled = enabled;
    }

    public TagGroupsEditor editTagGroups() {
        return new TagGroupsEditor();
    }

    public NotificationFactory getNotificationFactory() {
        return notificationFactory;
    }

    public void setNotificationFactory(NotificationFactory factory) {
        this.notificationFactory = factory;
    }

    /** The app's listener to its notifications' events; none until the app sets one. */
    public NotificationListener getNotificationListener() {
        return notificationListener;
    }

    public void setNotificationListener(NotificationListener listener) {
        this.notificationListener = listener;
    }

    /** Collects tag additions and applies them to the install's tag groups together. */
    public class TagGroupsEditor {
        private final Map<String, Set<String>> added = new HashMap<>();

        public TagGroupsEditor addTag(String group, String tag) {
            added.computeIfAbsent(group, g -> new LinkedHashSet<>()).add(tag);
            return this;
        }

        public void apply() {
            for (Map.Entry<String, Set<String>> entry : added.entrySet()) {
                // Kept in memory only, unlike the SDK, which also sends the change to its server.
                tagGroups.computeIfAbsent(entry.getKey(), g -> new LinkedHashSet<>()).addAll(entry.getValue());
            }
        }
    }
}
