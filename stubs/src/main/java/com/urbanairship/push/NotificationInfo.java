// Stand-in for the push SDK's notification info (not served by any registry); see
// NotificationListener: the push message a notification shows.
package com.urbanairship.push;

public class NotificationInfo {
    private final PushMessage message;

    public NotificationInfo(PushMessage message) {
        this.message = message;
    }

    public PushMessage getMessage() {
        return message;
    }
}
