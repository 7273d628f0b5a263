// Stand-in: the user-research SDK's close-app notifier (outside code, not served): it hands the
// running study's app-closed callback to the close-app receiver.
package com.zalviria.sdk;

import com.zalviria.sdk.coordinator.CloseAppBroadcastReceiver;
import com.zalviria.sdk.coordinator.Injector;

public class CloseAppNotifier {
    private final Injector injector;

    public CloseAppNotifier(Injector injector) {
        this.injector = injector;
    }

    public void inject(CloseAppBroadcastReceiver receiver) {
        injector.inject(receiver);
    }
}
