// Stand-in for the push SDK's default notification factory (not served by any registry); see
// NotificationFactory.
package com.urbanairship.push.notifications;

import android.content.Context;

public class DefaultNotificationFactory extends NotificationFactory {
    public DefaultNotificationFactory(Context context) {
        super(context);
    }
}
