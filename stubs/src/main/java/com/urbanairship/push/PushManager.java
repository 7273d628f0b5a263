/*
 * STAND-IN for the push-messaging SDK's push manager (see UAirship): whether the user allowed
 * push notifications; off until the app turns it on.
 */
package com.urbanairship.push;

public class PushManager {
    private boolean userPushNotificationsEnabled;

    public boolean getUserPushNotificationsEnabled() {
        return userPushNotificationsEnabled;
    }

    public void setUserPushNotificationsEnabled(boolean enabled) {
        this.userPushNotificationsEnabled = enabled;
    }
}
