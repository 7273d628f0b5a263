// Stand-in: the user-research SDK's connectivity callback (outside code, not served).
package com.zalviria.sdk.connectivity;

public interface ConnectivityCallback {
    void onConnectivityChanged(boolean connected);
}
