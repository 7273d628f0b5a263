// Stand-in: the user-research SDK's checklist button listener (outside code, not served).
package com.zalviria.sdk.checklist;

public interface CheckButtonStateListener {
    void onStateChanged();
}
