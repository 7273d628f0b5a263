// Stand-in: the user-research SDK's task-bar callback (outside code, not served).
package com.zalviria.sdk.task;

public interface TaskBarCallback {
    void onHideRequested();
}
