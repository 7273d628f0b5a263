// Stand-in: the user-research SDK's tooltip pause callback (outside code, not served).
package com.zalviria.sdk.task;

public interface PauseCallback {
    void onPaused();
}
