// Stand-in for the push SDK's notification factory base (not served by any registry); see
// UAirship. It keeps the look the app gives its push notifications.
package com.urbanairship.push.notifications;

import android.content.Context;

public class NotificationFactory {
    private final Context context;
    private int color;
    private int smallIconId;

    public NotificationFactory(Context context) {
        this.context = context;
    }

    /**
     * Only stored; the SDK's factory applies it to notifications.
     */
    public void setColor(int color) {
        this.color = color;
    }

    public void setSmallIconId(int smallIconId) {
        this.smallIconId = smallIconId;
    }
}
