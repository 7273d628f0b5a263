// Stand-in: the user-research SDK's app-closed callback (outside code, not served).
package com.zalviria.sdk;

public interface AppCloseCallback {
    void onAppClosed();
}
