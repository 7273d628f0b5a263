// Stand-in: the user-research SDK's tutorial video controls listener (outside code, not served).
package com.zalviria.sdk.checklist.tutorial;

public interface ControlsListener {
    void onControlsToggled(boolean show);
}
