// Stand-in: the user-research SDK's inner-browser listener (outside code, not served).
package com.zalviria.sdk.browser;

public interface BrowserListener {
    void onClose();

    void onTimeout();

    void onStopConnectivityUpdates();
}
