// Stand-in for the push SDK's push manager (not served by any registry); see UAirship.
package com.urbanairship.push;

public class PushManager {
    /** The id of this install's push channel: none, as no channel is registered without the service. */
    public String getChannelId() {
        return null;
    }

    /** Whether the user allowed notifications: never, as nothing is shown without the service. */
    public boolean getUserNotificationsEnabled() {
        return false;
    }
}
