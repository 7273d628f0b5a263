// Stand-in for the push SDK's notification-open hook (not served by any registry); see UAirship.
// A posted notification's tap starts this activity with the push (extra "com.urbanairship.push_bundle",
// the Bundle PushMessage reads). It tells the app's NotificationListener that the notification was
// opened; when the listener does not handle it (returns false), the default open runs as in
// AirshipReceiver: the push's deep link ("^d") in this app, else its web address ("^u"), else the
// app's launcher screen. It shows nothing and finishes at once.
package com.urbanairship.push;

import android.app.Activity;
import android.os.Bundle;
import com.urbanairship.AirshipReceiver;
import com.urbanairship.UAirship;

public class NotificationProxyActivity extends Activity {
    public static final String EXTRA_PUSH_BUNDLE = "com.urbanairship.push_bundle";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushMessage message = new PushMessage(getIntent().getBundleExtra(EXTRA_PUSH_BUNDLE));
        NotificationListener listener = UAirship.shared().getPushManager().getNotificationListener();
        boolean handled = listener != null && listener.onNotificationOpened(new NotificationInfo(message));
        if (!handled) AirshipReceiver.openDefault(this, message);
        finish();
    }
}
